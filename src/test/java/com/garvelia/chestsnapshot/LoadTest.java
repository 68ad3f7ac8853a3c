/*
 * Checks what loading the mod registers, with each test running its own Loader.load, which starts
 * a fresh event bus. A client-side load should register the snapshot item, a server handler for
 * CaptureChestMessage and exactly one ClientInputHandler on the bus. The crafting grid for the
 * empty item is also checked, and a server-side load should add no bus listener.
 */
package com.garvelia.chestsnapshot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvelia.chestsnapshot.client.CaptureChestMessage;
import com.garvelia.chestsnapshot.client.ClientInputHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

class LoadTest {

    @Test
    void clientLoadRegistersItemChannelAndInputHandler() throws ReflectiveOperationException {
        Loader.load(ChestSnapshotMod.class, Side.CLIENT);
        // The key joins the mod id to the item's name, because GameRegistry.registerItem prefixes
        // the active mod id.
        Item item = GameData.getItemRegistry().func_82594_a("chestsnapshot:chestSnapshot");
        assertSame(ChestSnapshotMod.chestSnapshotItem, item);
        // func_77639_j is the stack limit; 1 means each snapshot item sits alone in its slot.
        assertEquals(1, item.func_77639_j());
        // serverHandlers is keyed by discriminator, so get(0) is the handler registered under 0.
        assertInstanceOf(CaptureChestMessage.Handler.class, ChestSnapshotMod.network.serverHandlers.get(0));
        List<Object> listeners = FMLCommonHandler.instance().bus().listeners;
        // Exactly one listener is expected, because the load replaced the bus and dropped
        // listeners from earlier tests.
        assertEquals(1, listeners.size());
        assertInstanceOf(ClientInputHandler.class, listeners.get(0));
    }

    @Test
    void recipeGridCraftsEmptyItem() throws ReflectiveOperationException {
        Loader.load(ChestSnapshotMod.class, Side.CLIENT);
        ItemStack paper = new ItemStack(Items.field_151121_aF);
        ItemStack book = new ItemStack(Items.field_151122_aG);
        ItemStack chest = new ItemStack(Item.func_150898_a(Blocks.field_150486_ae));
        // The grid is read row by row: paper at the top middle, then book, chest, book, then paper
        // at the bottom middle. The corners must be null because the lookup compares the whole
        // grid.
        ItemStack crafted = GameRegistry.findMatchingRecipe(new ItemStack[] {null, paper, null, book, chest, book, null, paper, null});
        assertSame(ChestSnapshotMod.chestSnapshotItem, crafted.func_77973_b());
        // func_77942_o reports whether the stack has a tag; a freshly crafted item has none, so it
        // is empty.
        assertFalse(crafted.func_77942_o());
    }

    @Test
    void serverLoadRegistersNoInputHandler() throws ReflectiveOperationException {
        Loader.load(ChestSnapshotMod.class, Side.SERVER);
        // The input handler is registered only on the client side.
        assertTrue(FMLCommonHandler.instance().bus().listeners.isEmpty());
    }

}
