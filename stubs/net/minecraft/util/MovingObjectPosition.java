// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.util;

public class MovingObjectPosition {

    public enum MovingObjectType { MISS, BLOCK, ENTITY }

    public MovingObjectType field_72313_a = MovingObjectType.BLOCK;
    public final int field_72311_b;
    public final int field_72312_c;
    public final int field_72309_d;

    /**
     * Has no side or hit vector, unlike the game's.
     */
    public MovingObjectPosition(int x, int y, int z) {
        field_72311_b = x;
        field_72312_c = y;
        field_72309_d = z;
    }
}
