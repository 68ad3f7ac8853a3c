// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

/** Blocks, their metadata and their tile entities by position; empty places are air. */
public class World {

    public final boolean field_72995_K;
    /** The entities in the world: here, the dropped items. */
    public final List<Object> field_72996_f = new ArrayList<>();
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, Integer> metadata = new HashMap<>();
    private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<>();

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    private static List<Integer> at(int x, int y, int z) {
        return Arrays.asList(x, y, z);
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tileEntities.get(at(x, y, z));
    }

    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(at(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public boolean func_147437_c(int x, int y, int z) {
        return func_147439_a(x, y, z) == Blocks.field_150350_a;
    }

    /** Sets the block and its metadata; the tile entity it makes replaces the old one. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        // Flags are ignored: no neighbour updates or client sync, unlike the game.
        List<Integer> position = at(x, y, z);
        blocks.put(position, block);
        metadata.put(position, meta);
        TileEntity tile = block.createTileEntity(this, meta);
        if (tile == null) {
            tileEntities.remove(position);
        } else {
            tileEntities.put(position, tile);
        }
        return true;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(at(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        metadata.put(at(x, y, z), meta);
        return true;
    }

    /**
     * Empty here; the game queues the block for resending.
     */
    public void func_147471_g(int x, int y, int z) {
    }
}
