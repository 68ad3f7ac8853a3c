// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.entity.item;

import net.minecraft.item.ItemStack;

/** A stack lying in the world at x, y, z. */
public class EntityItem {

    public final double field_70165_t;
    public final double field_70163_u;
    public final double field_70161_v;
    public final ItemStack stack;

    public EntityItem(double x, double y, double z, ItemStack stack) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        this.stack = stack;
    }
}
