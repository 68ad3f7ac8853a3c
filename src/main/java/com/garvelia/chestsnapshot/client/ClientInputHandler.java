/*
 * At the end of each client tick, polls the mouse and keyboard. On a fresh middle-button press
 * with Ctrl held by a creative player, it sends the coordinates of the targeted block to the
 * server if that block is a snapshot target.
 */
package com.garvelia.chestsnapshot.client;

import com.garvelia.chestsnapshot.ChestSnapshotMod;
import com.garvelia.chestsnapshot.snapshot.ChestSnapshotData;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ClientInputHandler {

    /**
     * Edge-detection latch that is set on the tick a capture press is accepted and cleared once
     * the button is released, so holding the button sends at most one message.
     */
    private boolean middleClickWasDown;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71439_g == null || minecraft.field_71441_e == null || !minecraft.field_71415_G) {
            middleClickWasDown = false;
            return;
        }

        boolean middleClickDown = Mouse.isButtonDown(2);
        boolean ctrlDown = Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);

        if (!middleClickDown) {
            middleClickWasDown = false;
            return;
        }

        if (middleClickWasDown) {
            return;
        }

        // A press without Ctrl leaves the latch clear, so pressing Ctrl while still holding the
        // button triggers a capture on that tick.
        if (!ctrlDown || !minecraft.field_71439_g.field_71075_bZ.field_75098_d) {
            return;
        }

        // The latch is set before the hit checks, so a press aimed at air or at a non-target block
        // does not retry on later ticks while the button is still held.
        middleClickWasDown = true;

        MovingObjectPosition hit = minecraft.field_71476_x;
        if (hit == null || hit.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) {
            return;
        }
        if (!ChestSnapshotData.isSnapshotTarget(minecraft.field_71441_e, hit.field_72311_b, hit.field_72312_c, hit.field_72309_d)) {
            return;
        }

        ChestSnapshotMod.network.sendToServer(new CaptureChestMessage(hit.field_72311_b, hit.field_72312_c, hit.field_72309_d));
    }
}
