// Stand-in for LWJGL input, not its code: the device state that the host sets, as the mod reads it.
package org.lwjgl.input;

public class Mouse {

    private static final boolean[] BUTTONS_DOWN = new boolean[3];

    public static boolean isButtonDown(int button) {
        return BUTTONS_DOWN[button];
    }

    public static void setButtonDown(int button, boolean down) {
        BUTTONS_DOWN[button] = down;
    }
}
