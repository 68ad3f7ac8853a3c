// Stand-in for Forge, not its code.
package net.minecraftforge.common.util;

/** The six block faces, in the order of the game's side numbers. */
public enum ForgeDirection {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;

    ForgeDirection(int offsetX, int offsetY, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public static ForgeDirection getOrientation(int side) {
        // Throws past five; Forge gives UNKNOWN.
        return values()[side];
    }
}
