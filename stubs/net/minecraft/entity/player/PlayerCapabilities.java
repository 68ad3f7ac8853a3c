// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    /** Whether the player is in creative mode. */
    public boolean field_75098_d;
}
