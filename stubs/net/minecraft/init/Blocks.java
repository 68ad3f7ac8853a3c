// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDispenser;

public class Blocks {
    public static final Block field_150350_a = new Block(true);
    public static final Block field_150348_b = new Block(false);
    /** Tall grass, which a placed block replaces. */
    public static final Block field_150329_H = new Block(true);
    public static final Block field_150486_ae = new BlockChest();
    public static final Block field_150367_z = new BlockDispenser();
}
