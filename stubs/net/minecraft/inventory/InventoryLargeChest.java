// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** Two chests as one inventory: the first's slots, then the second's. */
public class InventoryLargeChest implements IInventory {

    private final IInventory first;
    private final IInventory second;

    /**
     * This stub ignores the name; the game's large chest keeps it for its inventory name.
     */
    public InventoryLargeChest(String name, IInventory first, IInventory second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int func_70302_i_() {
        return first.func_70302_i_() + second.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        int firstSize = first.func_70302_i_();
        return slot < firstSize ? first.func_70301_a(slot) : second.func_70301_a(slot - firstSize);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        int firstSize = first.func_70302_i_();
        if (slot < firstSize) {
            first.func_70299_a(slot, stack);
        } else {
            second.func_70299_a(slot - firstSize, stack);
        }
    }

    @Override
    public void func_70296_d() {
        first.func_70296_d();
        second.func_70296_d();
    }
}
