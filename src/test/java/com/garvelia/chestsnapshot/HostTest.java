/*
 * Sets up the game the way these tests expect before each test. It loads the mod on the client
 * side, which also replaces the event bus, then builds a world and a creative player and hooks
 * both into the client object with focus on. Both Ctrl keys and the middle button are released so
 * input cannot carry over between tests. Helpers place blocks and make paper or empty snapshot
 * stacks.
 */
package com.garvelia.chestsnapshot;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeEach;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** Starts the game as the host does: the mod loaded on the client, a world, a creative player. */
abstract class HostTest {

    World world;
    EntityPlayerMP player;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        Loader.load(ChestSnapshotMod.class, Side.CLIENT);
        world = new World(false);
        player = new EntityPlayerMP(world);
        player.field_71075_bZ.field_75098_d = true;
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.field_71439_g = player;
        minecraft.field_71441_e = world;
        // field_71439_g, field_71441_e and field_71415_G are the client's player, world and focus
        // flag, which the capture input checks.
        minecraft.field_71415_G = true;
        Keyboard.setKeyDown(Keyboard.KEY_LCONTROL, false);
        Keyboard.setKeyDown(Keyboard.KEY_RCONTROL, false);
        Mouse.setButtonDown(2, false);
    }

    @SuppressWarnings("unchecked")
    <T extends TileEntity> T place(Block block, int x, int y, int z) {
        // Metadata 0 with flag 3, which both updates the block and sends it to clients; the
        // unchecked cast means a wrong type fails only where the caller assigns the result.
        world.func_147465_d(x, y, z, block, 0, 3);
        return (T) world.func_147438_o(x, y, z);
    }

    static ItemStack paper(int count) {
        return new ItemStack(Items.field_151121_aF, count, 0);
    }

    ItemStack snapshotItem() {
        // A new stack without NBT, which the mod treats as an empty snapshot item.
        return new ItemStack(ChestSnapshotMod.chestSnapshotItem);
    }
}
