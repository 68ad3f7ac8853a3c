/*
 * Default proxy whose hook does nothing, so a dedicated server registers no input handler.
 */
package com.garvelia.chestsnapshot;

public class CommonProxy {

    public void registerHandlers() {
    }
}
