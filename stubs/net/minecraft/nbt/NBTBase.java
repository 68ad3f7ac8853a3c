// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.nbt;

public abstract class NBTBase {

    /** The type id: 1 byte, 2 short, 8 string, 9 list, 10 compound. */
    public abstract byte func_74732_a();
}
