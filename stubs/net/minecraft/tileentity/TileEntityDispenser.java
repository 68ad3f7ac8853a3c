// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TileEntityDispenser extends TileEntity implements IInventory {

    public TileEntityDispenser() {
        slots = new ItemStack[9];
    }

    public String func_145825_b() {
        return func_145818_k_() ? customName : "container.dispenser";
    }

    public void func_146018_a(String name) {
        customName = name;
    }
}
