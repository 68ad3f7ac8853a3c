// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EntityPlayer {

    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public World field_70170_p;
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final Container field_71069_bz = new Container();
    /** Yaw and pitch. */
    public float field_70177_z;
    public float field_70125_A;
    /** Position x, y and z. */
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public boolean sneaking;
    /** The chat lines the player received, in order. */
    public final List<String> chatLines = new ArrayList<>();

    public EntityPlayer(World world) {
        field_70170_p = world;
    }

    public void func_145747_a(ChatComponentText message) {
        chatLines.add(message.func_150260_c());
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    /** Drops the stack into the world at the player. */
    public EntityItem func_71019_a(ItemStack stack, boolean thrownByPlayer) {
        // The game returns null for a null stack and gives the drop motion.
        EntityItem item = new EntityItem(field_70165_t, field_70163_u, field_70161_v, stack);
        field_70170_p.field_72996_f.add(item);
        return item;
    }
}
