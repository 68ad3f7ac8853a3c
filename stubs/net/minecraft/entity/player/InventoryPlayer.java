// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {

    /** The 36 main slots; 0 to 8 are the hotbar. */
    public final ItemStack[] field_70462_a = new ItemStack[36];
    /** The selected hotbar slot. */
    public int field_70461_c;

    public ItemStack func_70448_g() {
        return field_70462_a[field_70461_c];
    }

    public void func_70296_d() {
    }

    /** Puts the stack into the first free slot; false when there is none. */
    public boolean func_70441_a(ItemStack stack) {
        // Never merges into matching stacks, which the game does first.
        for (int slot = 0; slot < field_70462_a.length; slot++) {
            if (field_70462_a[slot] == null) {
                field_70462_a[slot] = stack;
                return true;
            }
        }
        return false;
    }
}
