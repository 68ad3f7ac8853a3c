// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity implements IInventory {

    public TileEntityChest() {
        slots = new ItemStack[27];
    }

    public String func_145825_b() {
        return func_145818_k_() ? customName : "container.chest";
    }

    public void func_145976_a(String name) {
        customName = name;
    }
}
