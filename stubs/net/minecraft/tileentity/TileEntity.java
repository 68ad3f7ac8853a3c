// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;

/** The slots and the custom name are the stand-in's own, kept here for the chest and the dispenser. */
public class TileEntity {

    protected ItemStack[] slots = new ItemStack[0];
    protected String customName;

    public void func_70296_d() {
    }

    public int func_70302_i_() {
        return slots.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slots[slot];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        slots[slot] = stack;
    }

    public boolean func_145818_k_() {
        return customName != null && !customName.isEmpty();
    }
}
