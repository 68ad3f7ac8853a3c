/*
 * Carries the block coordinates of a capture request from client to server. On the server, the
 * handler repeats the client's checks, builds a snapshot item, and either gives it to the player
 * or drops it, reporting the outcome in chat.
 */
package com.garvelia.chestsnapshot.client;

import com.garvelia.chestsnapshot.snapshot.ChestSnapshotData;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

public class CaptureChestMessage implements IMessage {

    private int x;
    private int y;
    private int z;

    /**
     * The framework creates messages through this empty constructor and then fills them with
     * fromBytes.
     */
    public CaptureChestMessage() {
    }

    public CaptureChestMessage(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads the three ints in the same x, y, z order that toBytes writes them; changing only
        // one side would scramble the coordinates.
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
    }

    public static class Handler implements IMessageHandler<CaptureChestMessage, IMessage> {

        @Override
        public IMessage onMessage(CaptureChestMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Snapshots are a creative-only feature; do not rely on the client to enforce it
            if (!player.field_71075_bZ.field_75098_d) {
                return null;
            }
            // The coordinates come from the client, so the target check is repeated against the
            // server's world.
            if (!ChestSnapshotData.isSnapshotTarget(player.field_70170_p, message.x, message.y, message.z)) {
                return null;
            }

            ItemStack snapshot = ChestSnapshotData.createSnapshotItem(player.field_70170_p, message.x, message.y, message.z);
            if (snapshot == null) {
                player.func_145747_a(new ChatComponentText("Could not snapshot this block."));
                return null;
            }

            // A false result means the item did not fit, so it is dropped at the player instead of
            // being lost.
            boolean inserted = ChestSnapshotData.giveSnapshotToPlayer(player, snapshot);
            if (!inserted) {
                player.func_71019_a(snapshot, false);
                player.func_145747_a(new ChatComponentText("Inventory full. Dropped snapshot item."));
                return null;
            }

            player.field_71069_bz.func_75142_b();
            player.func_145747_a(new ChatComponentText("Snapshot created."));
            // Returning null sends no reply, so every outcome is reported only through chat.
            return null;
        }
    }
}
