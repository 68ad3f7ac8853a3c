// Stand-in for Minecraft 1.7.10 (the game), not its code: the host's part, once, for the example.
package net.minecraft.client.main;

import com.garvelia.chestsnapshot.ChestSnapshotMod;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** Loads the mod, captures a named chest with Ctrl + middle click, and restores it on a stone block. */
public class Main {

    /**
     * Unlike the game's entry point, which reads launch options and starts the client, this
     * ignores args and scripts one capture and restore.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        Loader.load(ChestSnapshotMod.class, Side.CLIENT);
        World world = new World(false);
        world.func_147465_d(0, 64, 0, Blocks.field_150486_ae, 2, 3);
        TileEntityChest chest = (TileEntityChest) world.func_147438_o(0, 64, 0);
        chest.func_70299_a(0, new ItemStack(Items.field_151121_aF, 16, 0));
        chest.func_70299_a(13, new ItemStack(Items.field_151122_aG, 3, 0));
        chest.func_145976_a("Supplies");
        world.func_147465_d(4, 63, 0, Blocks.field_150348_b, 0, 3);

        EntityPlayerMP player = new EntityPlayerMP(world);
        player.field_71075_bZ.field_75098_d = true;
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.field_71439_g = player;
        minecraft.field_71441_e = world;
        minecraft.field_71415_G = true;
        minecraft.field_71476_x = new MovingObjectPosition(0, 64, 0);
        Keyboard.setKeyDown(Keyboard.KEY_LCONTROL, true);
        Mouse.setButtonDown(2, true);
        minecraft.runTick();

        ItemStack snapshot = player.field_71071_by.func_70448_g();
        // Called directly, not from a right click; side 1 is the top face.
        snapshot.func_77973_b().func_77648_a(snapshot, player, world, 4, 63, 0, 1, 0.5F, 1.0F, 0.5F);
        List<String> tooltip = new ArrayList<>();
        snapshot.func_77973_b().func_77624_a(snapshot, player, tooltip, false);
        System.out.println("Chat: " + player.chatLines + "\nTooltip: " + tooltip);
        TileEntityChest restored = (TileEntityChest) world.func_147438_o(4, 64, 0);
        System.out.println("Restored chest: " + restored.func_145825_b());
        for (int slot = 0; slot < restored.func_70302_i_(); slot++) {
            ItemStack stack = restored.func_70301_a(slot);
            if (stack != null) {
                String name = GameData.getItemRegistry().func_148750_c(stack.func_77973_b());
                System.out.println("  slot " + slot + ": " + stack.field_77994_a + " x " + name);
            }
        }
    }
}
