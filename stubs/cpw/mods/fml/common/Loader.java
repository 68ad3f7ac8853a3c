// Stand-in for FML, not its code.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;

/**
 * FML's part of a game start: creates the @Mod class, sets its @SidedProxy fields for the side and
 * calls its @Mod.EventHandler methods, preInit then init.
 */
public class Loader {

    private static String activeModId;

    public static String activeModId() {
        return activeModId;
    }

    public static Object load(Class<?> modClass, Side side) throws ReflectiveOperationException {
        FMLCommonHandler.instance().bus = new EventBus();
        activeModId = modClass.getAnnotation(Mod.class).modid();
        Object mod = modClass.getConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String proxyClass = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(mod, Class.forName(proxyClass).getConstructor().newInstance());
            }
        }
        EventBus.callAnnotated(mod, Mod.EventHandler.class, new FMLPreInitializationEvent());
        // No postInit follows here, unlike FML, which also calls FMLPostInitializationEvent
        // handlers.
        EventBus.callAnnotated(mod, Mod.EventHandler.class, new FMLInitializationEvent());
        return mod;
    }
}
