// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    /** Paper. */
    public static final Item field_151121_aF = new Item();
    /** Book. */
    public static final Item field_151122_aG = new Item();
}
