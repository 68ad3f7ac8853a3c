// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Block {

    private final boolean replaceable;

    public Block(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public boolean isReplaceable(World world, int x, int y, int z) {
        return replaceable;
    }

    /** The tile entity that placing this block makes; a plain block makes none. */
    public TileEntity createTileEntity(World world, int metadata) {
        return null;
    }
}
