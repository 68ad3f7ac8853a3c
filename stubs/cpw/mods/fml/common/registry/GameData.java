// Stand-in for FML, not its code.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class GameData {

    private static final FMLControlledNamespacedRegistry<Block> BLOCKS = new FMLControlledNamespacedRegistry<>();
    private static final FMLControlledNamespacedRegistry<Item> ITEMS = new FMLControlledNamespacedRegistry<>();

    static {
        // Only five blocks and two items are registered, so any other vanilla name gives null
        // here, while FML's registries know every vanilla block and item.
        registerBlock("minecraft:air", Blocks.field_150350_a);
        registerBlock("minecraft:stone", Blocks.field_150348_b);
        registerBlock("minecraft:tallgrass", Blocks.field_150329_H);
        registerBlock("minecraft:chest", Blocks.field_150486_ae);
        registerBlock("minecraft:dispenser", Blocks.field_150367_z);
        ITEMS.register("minecraft:paper", Items.field_151121_aF);
        ITEMS.register("minecraft:book", Items.field_151122_aG);
    }

    /** A block and, under the same name, the item that stands for it in inventories. */
    private static void registerBlock(String name, Block block) {
        BLOCKS.register(name, block);
        // Each block gets a new plain Item rather than the game's ItemBlock, so nothing links that
        // item back to its block.
        ITEMS.register(name, new Item());
    }

    public static FMLControlledNamespacedRegistry<Block> getBlockRegistry() {
        return BLOCKS;
    }

    public static FMLControlledNamespacedRegistry<Item> getItemRegistry() {
        return ITEMS;
    }
}
