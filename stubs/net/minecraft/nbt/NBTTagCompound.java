// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Typed values by name: Byte (1), Short (2), String (8), or a list (9) or compound (10). */
public class NBTTagCompound extends NBTBase {

    private final Map<String, Object> values = new HashMap<>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    public void func_74782_a(String key, NBTBase tag) {
        values.put(key, tag);
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void func_74774_a(String key, byte value) {
        values.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        values.put(key, value);
    }

    /** The string, "" if absent. */
    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public byte func_74771_c(String key) {
        Object value = values.get(key);
        // Only a Byte counts; the game narrows any number.
        return value instanceof Byte ? (Byte) value : 0;
    }

    public short func_74765_d(String key) {
        Object value = values.get(key);
        return value instanceof Short ? (Short) value : 0;
    }

    /** The compound, empty if absent. */
    public NBTTagCompound func_74775_l(String key) {
        Object value = values.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    /** The list whose elements are of the type, empty if absent or of another element type. */
    public NBTTagList func_150295_c(String key, int type) {
        Object value = values.get(key);
        if (value instanceof NBTTagList && ((NBTTagList) value).holds(type)) {
            return (NBTTagList) value;
        }
        return new NBTTagList();
    }

    /** Whether the key holds a value of the type. */
    public boolean func_150297_b(String key, int type) {
        Object value = values.get(key);
        int found = value instanceof NBTBase ? ((NBTBase) value).func_74732_a()
                : value instanceof Byte ? 1 : value instanceof Short ? 2 : value instanceof String ? 8 : 0;
        // Type 99 never matches here; the game matches any number with it.
        return found != 0 && found == type;
    }

    public void func_82580_o(String key) {
        values.remove(key);
    }
}
