// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.inventory;

/** An open inventory screen; client and server are one process here, so there is nothing to send. */
public class Container {

    public void func_75142_b() {
    }
}
