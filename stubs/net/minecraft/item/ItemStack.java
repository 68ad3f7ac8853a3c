// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    private final Item item;
    public int field_77994_a;
    private final int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b() {
        return item;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    /** Writes the item by its registry name, the count, the damage and the tag. */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        // The game writes the id as a numeric short, not this registry-name string.
        nbt.func_74778_a("id", GameData.getItemRegistry().func_148750_c(item));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) damage);
        if (tag != null) {
            nbt.func_74782_a("tag", tag);
        }
        return nbt;
    }

    /** Reads a stack written by func_77955_b; null when its item is unknown. */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Item item = GameData.getItemRegistry().func_82594_a(nbt.func_74779_i("id"));
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) {
            stack.tag = nbt.func_74775_l("tag");
        }
        return stack;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        // Shares the tag, where the game copies it.
        copy.tag = tag;
        return copy;
    }
}
