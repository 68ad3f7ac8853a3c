/*
 * Client proxy that subscribes a ClientInputHandler to the FML event bus, so capture input is
 * polled on every client tick.
 */
package com.garvelia.chestsnapshot;

import com.garvelia.chestsnapshot.client.ClientInputHandler;

import cpw.mods.fml.common.FMLCommonHandler;

public class ClientProxy extends CommonProxy {

    @Override
    public void registerHandlers() {
        FMLCommonHandler.instance().bus().register(new ClientInputHandler());
    }
}
