// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.world.World;

public class BlockDispenser extends Block {

    public BlockDispenser() {
        super(false);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new TileEntityDispenser();
    }
}
