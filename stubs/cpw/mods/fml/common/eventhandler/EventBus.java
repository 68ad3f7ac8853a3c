// Stand-in for FML, not its code.
package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    public final List<Object> listeners = new ArrayList<>();

    public void register(Object target) {
        // Registering the same object twice adds it twice here; FML's bus ignores the repeat.
        listeners.add(target);
    }

    /** The host's part: calls each registered @SubscribeEvent method whose parameter fits the event. */
    public void post(Object event) throws ReflectiveOperationException {
        for (Object target : listeners) {
            callAnnotated(target, SubscribeEvent.class, event);
        }
    }

    /** Calls each method of the target that has the annotation and whose parameter fits the event. */
    public static void callAnnotated(Object target, Class<? extends Annotation> annotation, Object event)
            throws ReflectiveOperationException {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(annotation) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(target, event);
            }
        }
    }
}
