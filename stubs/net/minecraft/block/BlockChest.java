// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends Block {

    public BlockChest() {
        super(false);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new TileEntityChest();
    }
}
