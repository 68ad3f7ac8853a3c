// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayer field_71439_g;
    public World field_71441_e;
    /** Whether the game window has focus. */
    public boolean field_71415_G;
    /** What the cursor aims at. */
    public MovingObjectPosition field_71476_x;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** The host's part of one client tick: ClientTickEvent START, then END, on FML's bus. */
    public void runTick() throws ReflectiveOperationException {
        // The game also ticks world and input between these two events.
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
