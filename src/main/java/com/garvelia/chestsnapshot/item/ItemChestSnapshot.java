/*
 * Holds one captured container in its stack tag and acts on it. Using it on a block face restores
 * the snapshot into the neighbouring position, using it in air under the player condition clears
 * it, and the tooltip either explains usage or summarises the stored container. Restore and clear
 * act only in the server world, and restore also needs creative mode.
 */
package com.garvelia.chestsnapshot.item;

import com.garvelia.chestsnapshot.snapshot.ChestSnapshotData;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemChestSnapshot extends Item {

    public ItemChestSnapshot() {
        field_77777_bU = 1;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // The client world returns true without acting, so only the server restores; every path
        // returns true, so the use always counts as handled.
        if (world.field_72995_K) {
            return true;
        }
        // Restoring is creative-only like capturing, so a survival player can't copy contents.
        if (!player.field_71075_bZ.field_75098_d) {
            return true;
        }

        if (!ChestSnapshotData.hasSnapshot(stack)) {
            sendMessage(player, "Ctrl + middle click a chest or dispenser first.");
            return true;
        }

        // The target is the block next to the clicked face: clicking the top (side 1, UP) of a
        // block at 10, 64, 10 restores at 10, 65, 10.
        ForgeDirection direction = ForgeDirection.getOrientation(side);
        int placeX = x + direction.offsetX;
        int placeY = y + direction.offsetY;
        int placeZ = z + direction.offsetZ;

        NBTTagCompound snapshot = ChestSnapshotData.getSnapshot(stack);
        if (!ChestSnapshotData.restoreSnapshot(world, placeX, placeY, placeZ, snapshot, player.field_70177_z, player.field_70125_A)) {
            sendMessage(player, "Could not restore the snapshot here.");
            return true;
        }

        sendMessage(player, "Snapshot restored.");
        return true;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K && player.func_70093_af() && ChestSnapshotData.hasSnapshot(stack)) {
            // Only the snapshot key is removed, so any other data in the stack's tag is left
            // untouched.
            stack.func_77978_p().func_82580_o(ChestSnapshotData.TAG_SNAPSHOT);
            sendMessage(player, "Chest snapshot cleared.");
        }
        return stack;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        if (!ChestSnapshotData.hasSnapshot(stack)) {
            list.add("Ctrl + middle click a chest or dispenser in creative.");
            list.add("Right-click a block face to restore.");
            list.add("Sneak + right-click in air to clear.");
            return;
        }

        NBTTagCompound snapshot = ChestSnapshotData.getSnapshot(stack);
        // Any kind other than the dispenser value is shown as a chest, single or double according
        // to the stored flag.
        if (ChestSnapshotData.KIND_DISPENSER.equals(snapshot.func_74779_i(ChestSnapshotData.TAG_KIND))) {
            list.add("Saved dispenser");
        } else {
            list.add(snapshot.func_74767_n(ChestSnapshotData.TAG_DOUBLE_CHEST) ? "Saved double chest" : "Saved chest");
        }
        // The count is the number of compound entries (NBT type 10) in the stored item list. The
        // name line appears only when the name is stored as a string (type 8).
        list.add("Occupied slots: " + snapshot.func_150295_c(ChestSnapshotData.TAG_ITEMS, 10).func_74745_c());
        if (snapshot.func_150297_b(ChestSnapshotData.TAG_CUSTOM_NAME, 8)) {
            list.add("Name: " + snapshot.func_74779_i(ChestSnapshotData.TAG_CUSTOM_NAME));
        }
    }

    private void sendMessage(EntityPlayer player, String message) {
        player.func_145747_a(new ChatComponentText(message));
    }
}
