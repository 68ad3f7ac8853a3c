// Stand-in for LWJGL input, not its code: the device state that the host sets, as the mod reads it.
package org.lwjgl.input;

public class Keyboard {

    public static final int KEY_LCONTROL = 29;
    public static final int KEY_RCONTROL = 157;

    private static final boolean[] KEYS_DOWN = new boolean[256];

    public static boolean isKeyDown(int key) {
        return KEYS_DOWN[key];
    }

    public static void setKeyDown(int key, boolean down) {
        KEYS_DOWN[key] = down;
    }
}
