// Stand-in for FML, not its code.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

/** Things by name ("minecraft:chest") and names by thing. */
public class FMLControlledNamespacedRegistry<T> {

    private final Map<String, T> byName = new HashMap<>();
    private final Map<Object, String> names = new HashMap<>();

    public void register(String name, T thing) {
        byName.put(name, thing);
        names.put(thing, name);
    }

    public String func_148750_c(Object thing) {
        return names.get(thing);
    }

    public T func_82594_a(String name) {
        // An unknown name gives null here; FML's block registry gives air instead.
        return byName.get(name);
    }
}
