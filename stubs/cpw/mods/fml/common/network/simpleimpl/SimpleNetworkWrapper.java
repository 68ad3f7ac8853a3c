// Stand-in for FML, not its code.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * One channel; the client and the server are one process here, so sendToServer writes the
 * discriminator and the message into a ByteBuf and the server side reads them back at once.
 */
public class SimpleNetworkWrapper {

    private final Map<Integer, Class<? extends IMessage>> messages = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
    public final Map<Integer, IMessageHandler<IMessage, ?>> serverHandlers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageClass, int discriminator, Side side) {
        messages.put(discriminator, messageClass);
        discriminators.put(messageClass, discriminator);
        // Handlers registered for Side.CLIENT are not kept at all, unlike FML, which installs them
        // on the client channel; only server handlers can run in this stub.
        if (side == Side.SERVER) {
            try {
                serverHandlers.put(discriminator, (IMessageHandler<IMessage, ?>) handlerClass.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void sendToServer(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        // The message is handled at once on the calling thread for the client player, whose object
        // must be an EntityPlayerMP here, and no packet crosses a connection, unlike FML, which
        // sends it to the server.
        receiveOnServer(buf, (EntityPlayerMP) Minecraft.func_71410_x().field_71439_g);
    }

    private void receiveOnServer(ByteBuf buf, EntityPlayerMP player) {
        int discriminator = buf.readByte();
        IMessageHandler<IMessage, ?> handler = serverHandlers.get(discriminator);
        if (handler == null) {
            throw new IllegalStateException("No server handler for discriminator " + discriminator);
        }
        try {
            IMessage message = messages.get(discriminator).getConstructor().newInstance();
            message.fromBytes(buf);
            // The reply from onMessage is dropped, whereas FML sends a reply that is not null back
            // to the sender.
            handler.onMessage(message, new MessageContext(new NetHandlerPlayServer(player)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
