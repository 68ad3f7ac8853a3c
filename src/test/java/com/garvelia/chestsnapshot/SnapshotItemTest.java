/*
 * Tests the snapshot item itself rather than the key input. Captures are made directly with
 * ChestSnapshotData.createSnapshotItem, then restored by using the item on a block's top face,
 * cleared by using it in the air while sneaking, and described in its tooltip. Each test reads the
 * outcome from the world's blocks, tile entities and metadata and from the player's chat lines.
 * Together the tests fix where a restore may place blocks, how a chest or dispenser is turned,
 * which NBT keys survive, and when the player is told anything.
 */
package com.garvelia.chestsnapshot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvelia.chestsnapshot.snapshot.ChestSnapshotData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class SnapshotItemTest extends HostTest {

    private ItemStack capture(int x, int y, int z) {
        return ChestSnapshotData.createSnapshotItem(world, x, y, z);
    }

    /** Uses the item on the top face of the block at x, y, z. */
    private void useOnTop(ItemStack stack, World in, int x, int y, int z) {
        // func_77648_a is the item's use-on-block call. Side 1 is the top face, so a restore aims
        // at the block above y, and the hit point is the centre of that face. The use must report
        // itself as handled even when it restores nothing.
        assertTrue(stack.func_77973_b().func_77648_a(stack, player, in, x, y, z, 1, 0.5F, 1.0F, 0.5F));
    }

    private String lastChat() {
        return player.chatLines.get(player.chatLines.size() - 1);
    }

    @Test
    void useOnBlockFaceRestoresChestFacingThePlayer() {
        TileEntityChest chest = place(Blocks.field_150486_ae, 0, 64, 0);
        chest.func_70299_a(13, paper(7));
        chest.func_145976_a("Supplies");
        // field_70177_z is the yaw; at 90 degrees the player looks west, toward negative x.
        player.field_70177_z = 90.0F;
        // Captured at 0,64,0 and used on top of 4,63,0, so the chest should appear at 4,64,0.
        useOnTop(capture(0, 64, 0), world, 4, 63, 0);

        assertEquals("Snapshot restored.", lastChat());
        TileEntityChest restored = (TileEntityChest) world.func_147438_o(4, 64, 0);
        assertEquals(7, restored.func_70301_a(13).field_77994_a);
        assertEquals("Supplies", restored.func_145825_b());
        // func_72805_g reads the metadata; 5 is a chest facing east, toward a player who looks
        // west.
        assertEquals(5, world.func_72805_g(4, 64, 0));
    }

    @Test
    void restoresDoubleChestAlongItsAxisAndDispenserFromSteepPitch() {
        place(Blocks.field_150486_ae, 0, 64, 0);
        TileEntityChest second = place(Blocks.field_150486_ae, 0, 64, 1);
        second.func_70299_a(0, paper(2));
        // A pair lying along z is restored along z: the second half lands at 10,64,11 rather than
        // 11,64,10 and keeps its paper.
        useOnTop(capture(0, 64, 0), world, 10, 63, 10);
        assertNull(world.func_147438_o(11, 64, 10));
        assertEquals(2, ((TileEntityChest) world.func_147438_o(10, 64, 11)).func_70301_a(0).field_77994_a);

        TileEntityDispenser dispenser = place(Blocks.field_150367_z, 20, 64, 0);
        dispenser.func_146018_a("Trap");
        // field_70125_A is the pitch; 70 degrees looks steeply down.
        player.field_70125_A = 70.0F;
        useOnTop(capture(20, 64, 0), world, 20, 70, 0);
        assertEquals("Trap", ((TileEntityDispenser) world.func_147438_o(20, 71, 0)).func_145825_b());
        // Metadata 1 is a dispenser facing up, which is what the test expects at this pitch.
        assertEquals(1, world.func_72805_g(20, 71, 0));
    }

    @Test
    void blockedPlaceOrSecondPlaceChangesNothingButReplaceableIsUsed() {
        place(Blocks.field_150486_ae, 0, 64, 0);
        place(Blocks.field_150486_ae, 1, 64, 0);
        // This pair lies along x, so a restore needs both the target and the block at x + 1 to be
        // free.
        ItemStack snapshot = capture(0, 64, 0);
        place(Blocks.field_150348_b, 11, 64, 0);
        // Stone at 11,64,0 blocks the second half, so the restore fails and leaves even the free
        // first position empty; nothing is placed halfway.
        useOnTop(snapshot, world, 10, 63, 0);
        assertEquals("Could not restore the snapshot here.", lastChat());
        assertTrue(world.func_147437_c(10, 64, 0));
        place(Blocks.field_150348_b, 10, 65, 0);
        // Using the item on top of 10,64,0 aims at 10,65,0, where stone now stands, and the stone
        // must stay.
        useOnTop(snapshot, world, 10, 64, 0);
        assertSame(Blocks.field_150348_b, world.func_147439_a(10, 65, 0));

        place(Blocks.field_150329_H, 20, 64, 0);
        // Tall grass can be replaced, so the same snapshot, unused after the failures, restores
        // there.
        useOnTop(snapshot, world, 20, 63, 0);
        assertEquals("Snapshot restored.", lastChat());
    }

    @Test
    void emptyItemClientSideOrSurvivalRestoresNothing() {
        useOnTop(snapshotItem(), world, 0, 63, 0);
        // An empty item only gives this hint. It is the test's only chat line, so the refused
        // restores below say nothing.
        assertEquals(Arrays.asList("Ctrl + middle click a chest or dispenser first."), player.chatLines);
        place(Blocks.field_150486_ae, 5, 64, 5);
        World client = new World(true);
        // A world built with true is the one named client here; the restore must leave it empty.
        useOnTop(capture(5, 64, 5), client, 0, 63, 0);
        assertTrue(client.func_147437_c(0, 64, 0));
        // Outside creative mode the restore is refused without a message.
        player.field_71075_bZ.field_75098_d = false;
        useOnTop(capture(5, 64, 5), world, 0, 63, 0);
        assertTrue(world.func_147437_c(0, 64, 0));
        assertEquals(1, player.chatLines.size());
    }

    @Test
    void wrongOrUnknownBlockNameRestoresDefaultBlock() {
        place(Blocks.field_150486_ae, 0, 64, 0);
        place(Blocks.field_150367_z, 5, 64, 0);
        ItemStack chest = capture(0, 64, 0);
        // The stored name is changed to the other container's, yet a chest appears, so a name that
        // does not match the captured container is not used.
        ChestSnapshotData.getSnapshot(chest).func_74778_a("Block", "minecraft:dispenser");
        useOnTop(chest, world, 20, 63, 0);
        assertSame(Blocks.field_150486_ae, world.func_147439_a(20, 64, 0));
        ItemStack dispenser = capture(5, 64, 0);
        // A name that is missing from the block registry also falls back to the captured
        // container's block.
        ChestSnapshotData.getSnapshot(dispenser).func_74778_a("Block", "minecraft:nothing");
        useOnTop(dispenser, world, 25, 63, 0);
        assertSame(Blocks.field_150367_z, world.func_147439_a(25, 64, 0));
    }

    @Test
    void sneakRightClickInAirClearsOnlyTheSnapshot() {
        place(Blocks.field_150486_ae, 0, 64, 0);
        ItemStack snapshot = capture(0, 64, 0);
        snapshot.func_77978_p().func_74778_a("Note", "kept");
        // func_77659_a is the item's use in the air; without sneaking it keeps the snapshot and
        // says nothing.
        snapshot.func_77973_b().func_77659_a(snapshot, world, player);
        assertTrue(ChestSnapshotData.hasSnapshot(snapshot));

        player.sneaking = true;
        snapshot.func_77973_b().func_77659_a(snapshot, world, player);
        assertFalse(ChestSnapshotData.hasSnapshot(snapshot));
        // Clearing removes only the snapshot data, and other keys on the tag such as Note remain.
        assertEquals("kept", snapshot.func_77978_p().func_74779_i("Note"));
        snapshot.func_77973_b().func_77659_a(snapshot, world, player);
        // The second sneaking use on the now empty item adds no line, so the one line comes from
        // the clear.
        assertEquals(Arrays.asList("Chest snapshot cleared."), player.chatLines);
    }

    private List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        // func_77624_a adds the tooltip lines to the given list.
        stack.func_77973_b().func_77624_a(stack, player, lines, false);
        return lines;
    }

    @Test
    void tooltipTellsWhatTheItemHolds() {
        // The empty item shows three lines.
        assertEquals(3, tooltip(snapshotItem()).size());
        TileEntityChest chest = place(Blocks.field_150486_ae, 0, 64, 0);
        chest.func_70299_a(0, paper(1));
        chest.func_70299_a(26, paper(1));
        place(Blocks.field_150486_ae, 0, 64, 1);
        // Paper in slots 0 and 26 counts as two occupied slots. There is no name line because no
        // half was named.
        assertEquals(Arrays.asList("Saved double chest", "Occupied slots: 2"), tooltip(capture(0, 64, 0)));
        TileEntityDispenser dispenser = place(Blocks.field_150367_z, 5, 64, 0);
        dispenser.func_146018_a("Trap");
        // A name line follows the slot count only when the container has a custom name.
        assertEquals(Arrays.asList("Saved dispenser", "Occupied slots: 0", "Name: Trap"), tooltip(capture(5, 64, 0)));
    }

    @Test
    void populateSnapshotItemKeepsOtherKeysOrLeavesStackAsItWas() {
        place(Blocks.field_150367_z, 0, 64, 0);
        ItemStack stack = snapshotItem();
        // func_77982_d sets the stack's tag; Note is an unrelated key that must survive.
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a("Note", "kept");
        assertTrue(ChestSnapshotData.populateSnapshotItem(stack, world, 0, 64, 0));
        // The snapshot sits in its own compound, which records the container kind, next to the
        // item's other keys.
        assertEquals("dispenser", ChestSnapshotData.getSnapshot(stack).func_74779_i("Kind"));
        assertEquals("kept", stack.func_77978_p().func_74779_i("Note"));

        ItemStack plain = snapshotItem();
        // Nothing at 1,64,0 can be captured, so the call returns false and the stack still has no
        // tag at all.
        assertFalse(ChestSnapshotData.populateSnapshotItem(plain, world, 1, 64, 0));
        assertFalse(plain.func_77942_o());
    }
}
