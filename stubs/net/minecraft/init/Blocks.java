// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDispenser;

public class Blocks {
    /** Air. */
    public static final Block field_150350_a = new Block(true);
    /** Stone. */
    public static final Block field_150348_b = new Block(false);
    /** Tall grass, which a placed block replaces. */
    public static final Block field_150329_H = new Block(true);
    /** Chest. */
    public static final Block field_150486_ae = new BlockChest();
    /** Dispenser. */
    public static final Block field_150367_z = new BlockDispenser();
}
