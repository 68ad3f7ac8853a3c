/*
 * Checks the Ctrl + middle-click capture path from input to inventory. The client-side tests set
 * the LWJGL Keyboard and Mouse state, point the client's hit result at a block and run one client
 * tick. The mod should then send a capture message, and the server side should write a snapshot of
 * the chest or dispenser into an item the player receives. The server-side tests skip the client
 * and call CaptureChestMessage.Handler directly. Results are counted by the player's chat lines,
 * and HostTest.start resets all state before each test.
 */
package com.garvelia.chestsnapshot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvelia.chestsnapshot.client.CaptureChestMessage;
import com.garvelia.chestsnapshot.snapshot.ChestSnapshotData;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.block.BlockChest;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.MovingObjectPosition;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

class CaptureTest extends HostTest {

    /**
     * This is whatever func_71410_x returns when the field is initialised, before HostTest.start
     * runs; the tests only work if it is the same client object that start configures.
     */
    private final Minecraft minecraft = Minecraft.func_71410_x();

    /** Sets Ctrl and the middle button, runs a client tick, returns the number of snapshots given. */
    private int tick(boolean ctrl, boolean middle) throws ReflectiveOperationException {
        // Only the left Ctrl key is set here, so the right Ctrl key keeps whatever a test last
        // gave it.
        Keyboard.setKeyDown(Keyboard.KEY_LCONTROL, ctrl);
        // Button 2 is the middle mouse button in LWJGL.
        Mouse.setButtonDown(2, middle);
        minecraft.runTick();
        // The count is cumulative over the test because chat lines are never cleared, so callers
        // compare it with running totals.
        return player.chatLines.size();
    }

    @Test
    void ctrlMiddleClickTickGivesSnapshotItem() throws ReflectiveOperationException {
        TileEntityChest chest = place(Blocks.field_150486_ae, 3, 64, -7);
        // func_70299_a puts a stack into a slot: sixteen paper go into slot 4.
        chest.func_70299_a(4, paper(16));
        // field_71476_x is the client's current hit result, so the tick captures whatever block it
        // names.
        minecraft.field_71476_x = new MovingObjectPosition(3, 64, -7);
        tick(true, true);

        assertEquals("Snapshot created.", player.chatLines.get(0));
        // func_70448_g gives the held stack. Items is a list of compound tags (type 10) with one
        // entry per occupied slot, so index 0 is the only filled slot.
        NBTTagCompound item = ChestSnapshotData.getSnapshot(player.field_71071_by.func_70448_g()).func_150295_c("Items", 10).func_150305_b(0);
        assertEquals(4, item.func_74771_c("Slot"));
        assertEquals(16, item.func_74771_c("Count"));
    }

    @Test
    void onePerPressWhileCtrlIsDown() throws ReflectiveOperationException {
        place(Blocks.field_150486_ae, 0, 64, 0);
        minecraft.field_71476_x = new MovingObjectPosition(0, 64, 0);
        // A middle click without Ctrl sends nothing.
        assertEquals(0, tick(false, true));
        assertEquals(1, tick(true, true));
        // Keeping both down for another tick gives no second snapshot, because a capture fires on
        // the press, not while the button stays held.
        assertEquals(1, tick(true, true));
        // Releasing the middle button ends the press, so the next tick with it down is a new press
        // and brings the total to 2.
        assertEquals(1, tick(true, false));
        assertEquals(2, tick(true, true));

        // The right Ctrl key stays down through the following ticks because tick changes only the
        // left key; either Ctrl key counts.
        Keyboard.setKeyDown(Keyboard.KEY_RCONTROL, true);
        assertEquals(2, tick(false, false));
        assertEquals(3, tick(false, true));
    }

    @Test
    void noSendOffTargetOnStartPhaseWithoutFocusOrOutOfCreative() throws ReflectiveOperationException {
        // Stone is neither a chest nor a dispenser, so pointing at it gives nothing.
        place(Blocks.field_150348_b, 0, 64, 0);
        place(Blocks.field_150486_ae, 1, 64, 0);
        minecraft.field_71476_x = new MovingObjectPosition(0, 64, 0);
        assertEquals(0, tick(true, true));
        // Each release makes the next tick a fresh press, so every zero below comes from its own
        // condition and not from a held button.
        tick(true, false);
        minecraft.field_71476_x = new MovingObjectPosition(1, 64, 0);
        // The target keeps the chest's position but has the hit type MISS, so nothing is targeted.
        minecraft.field_71476_x.field_72313_a = MovingObjectPosition.MovingObjectType.MISS;
        assertEquals(0, tick(true, true));
        tick(true, false);

        minecraft.field_71476_x.field_72313_a = MovingObjectPosition.MovingObjectType.BLOCK;
        Mouse.setButtonDown(2, true);
        // A START-phase tick posted straight to the bus must not send anything, even with the
        // button down.
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // field_71415_G is the client's in-game focus flag; without focus nothing is sent.
        minecraft.field_71415_G = false;
        assertEquals(0, tick(true, true));
        minecraft.field_71415_G = true;
        // field_71075_bZ.field_75098_d is the player's creative-mode flag; the client sends
        // nothing outside creative.
        player.field_71075_bZ.field_75098_d = false;
        assertEquals(0, tick(true, true));
        player.field_71075_bZ.field_75098_d = true;
        // With focus and creative mode restored, the button that was held all along now gives the
        // one snapshot. The refused ticks therefore did not use up the press.
        assertEquals(1, tick(true, true));
    }

    private void handle(int x, int y, int z) {
        // Handles the message as the server would after decoding it, skipping every client check,
        // so only the server's own checks and the rules for giving items are tested.
        new CaptureChestMessage.Handler().onMessage(new CaptureChestMessage(x, y, z), new MessageContext(new NetHandlerPlayServer(player)));
    }

    @Test
    void serverRefusesPlayerOutOfCreativeAndNoTarget() {
        place(Blocks.field_150486_ae, 0, 64, 0);
        player.field_71075_bZ.field_75098_d = false;
        handle(0, 64, 0);
        player.field_71075_bZ.field_75098_d = true;
        // The player is in creative again, but nothing was placed at 0,65,0, so there is no
        // container to capture.
        handle(0, 65, 0);
        // Both refusals are silent: no chat line, and nothing is put in the hand.
        assertTrue(player.chatLines.isEmpty());
        assertNull(player.field_71071_by.func_70448_g());
    }

    @Test
    void doubleChestsOfOneBlockStoreLowerHalfFirstWithAxis() {
        // Runs once per axis. Along x the halves are at 0 and 1 with z 0; along z they are at x 10
        // with z 0 and 1, so the two pairs never touch.
        for (String axis : new String[] {"x", "z"}) {
            int x = "x".equals(axis) ? 0 : 10;
            TileEntityChest lower = place(Blocks.field_150486_ae, x, 64, 0);
            int upperX = "x".equals(axis) ? x + 1 : x;
            int upperZ = "z".equals(axis) ? 1 : 0;
            TileEntityChest upper = place(Blocks.field_150486_ae, upperX, 64, upperZ);
            lower.func_145976_a("Lower");
            // The paper goes into slot 2 of the upper half, and the capture below is made from the
            // upper half's coordinates.
            upper.func_70299_a(2, paper(5));

            NBTTagCompound tag = ChestSnapshotData.getSnapshot(ChestSnapshotData.createSnapshotItem(world, upperX, 64, upperZ));
            assertTrue(tag.func_74767_n("DoubleChest"));
            assertEquals(axis, tag.func_74779_i("Axis"));
            assertEquals("minecraft:chest", tag.func_74779_i("Block"));
            // 29 = 27 + 2: the lower half's 27 slots come first, so slot 2 of the upper half is
            // stored after them even though the upper half was captured.
            assertEquals(29, tag.func_150295_c("Items", 10).func_150305_b(0).func_74771_c("Slot"));
            assertEquals("Lower", tag.func_74779_i("CustomName"));
        }
        place(Blocks.field_150486_ae, 20, 64, 0);
        // A chest next to one of a different BlockChest instance is not paired; both halves must
        // be the same block object.
        place(new BlockChest(), 21, 64, 0);
        assertFalse(ChestSnapshotData.getSnapshot(ChestSnapshotData.createSnapshotItem(world, 20, 64, 0)).func_74767_n("DoubleChest"));
    }

    @Test
    void dispenserStoresItsBlockAndSlots() {
        TileEntityDispenser dispenser = place(Blocks.field_150367_z, 0, 64, 0);
        // Slot 8 is the last of the dispenser's nine slots and is stored unchanged.
        dispenser.func_70299_a(8, paper(1));
        NBTTagCompound tag = ChestSnapshotData.getSnapshot(ChestSnapshotData.createSnapshotItem(world, 0, 64, 0));
        assertEquals("minecraft:dispenser", tag.func_74779_i("Block"));
        assertEquals(8, tag.func_150295_c("Items", 10).func_150305_b(0).func_74771_c("Slot"));
    }

    @Test
    void givingPrefersHeldEmptyItemThenHandThenHotbarThenInventoryThenDrops() {
        place(Blocks.field_150486_ae, 0, 64, 0);
        // field_70462_a is the main inventory: indices 0 to 8 are the hotbar and 9 to 35 the rest.
        ItemStack[] slots = player.field_71071_by.field_70462_a;
        ItemStack held = snapshotItem();
        slots[0] = held;
        handle(0, 64, 0);
        assertTrue(ChestSnapshotData.hasSnapshot(held));
        // An empty snapshot item held in the hand is filled in place, and no new stack replaces
        // it.
        assertSame(held, slots[0]);

        // field_70461_c is the selected hotbar slot. Slot 1 is empty, so the next snapshot goes
        // into the hand.
        player.field_71071_by.field_70461_c = 1;
        handle(0, 64, 0);
        assertTrue(ChestSnapshotData.hasSnapshot(slots[1]));

        // Paper fills slots 2 to 35 except 5, and slots 0 and 1 already hold filled snapshots, so
        // hotbar slot 5 is the only free place.
        slots[5] = null;
        for (int slot = 2; slot < 36; slot++) {
            slots[slot] = slot == 5 ? null : paper(1);
        }
        handle(0, 64, 0);
        assertTrue(ChestSnapshotData.hasSnapshot(slots[5]));
        // Putting the snapshot in a hotbar slot also selects that slot.
        assertEquals(5, player.field_71071_by.field_70461_c);

        ItemStack emptyInHotbar = snapshotItem();
        // The held item in slot 5 is now filled. An empty snapshot item in hotbar slot 7 still
        // counts as room in the hotbar: a different stack holding the snapshot ends up at 7, and
        // the free inventory slot 20 stays empty.
        slots[7] = emptyInHotbar;
        slots[20] = null;
        handle(0, 64, 0);
        assertTrue(ChestSnapshotData.hasSnapshot(slots[7]));
        assertTrue(slots[7] != emptyInHotbar);
        assertNull(slots[20]);

        // With no room left in the hotbar, the free inventory slot 20 is used.
        handle(0, 64, 0);
        assertTrue(ChestSnapshotData.hasSnapshot(slots[20]));

        handle(0, 64, 0);
        // With every slot taken, the snapshot is dropped into the world and the player is told so;
        // field_72996_f is the world's list of loaded entities.
        assertEquals("Inventory full. Dropped snapshot item.", player.chatLines.get(player.chatLines.size() - 1));
        assertTrue(ChestSnapshotData.hasSnapshot(((EntityItem) world.field_72996_f.get(0)).stack));
    }
}
