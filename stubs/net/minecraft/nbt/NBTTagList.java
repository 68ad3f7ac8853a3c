// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private final List<NBTBase> tags = new ArrayList<>();

    @Override
    public byte func_74732_a() {
        return 9;
    }

    public void func_74742_a(NBTBase tag) {
        // Adds any type; the game skips a mismatching element.
        tags.add(tag);
    }

    public int func_74745_c() {
        return tags.size();
    }

    /** The compound at i, empty if there is none. */
    public NBTTagCompound func_150305_b(int i) {
        NBTBase tag = i >= 0 && i < tags.size() ? tags.get(i) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** Whether the elements are of the type; an empty list holds any. */
    boolean holds(int type) {
        return tags.isEmpty() || tags.get(0).func_74732_a() == type;
    }
}
