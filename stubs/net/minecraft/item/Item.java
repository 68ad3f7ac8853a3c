// Stand-in for Minecraft 1.7.10, not its code.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameData;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item {

    protected int field_77777_bU = 64;
    protected String unlocalizedName;
    protected String textureName;
    protected CreativeTabs creativeTab;

    /** The item that stands for a block in inventories. */
    public static Item func_150898_a(Block block) {
        return GameData.getItemRegistry().func_82594_a(GameData.getBlockRegistry().func_148750_c(block));
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public Item func_77655_b(String name) {
        unlocalizedName = "item." + name;
        return this;
    }

    public Item func_111206_d(String texture) {
        textureName = texture;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        creativeTab = tab;
        return this;
    }

    /** Use on the side of the block at x, y, z; true when handled. */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** Right-click in air; returns the stack that stays in hand. */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }
}
