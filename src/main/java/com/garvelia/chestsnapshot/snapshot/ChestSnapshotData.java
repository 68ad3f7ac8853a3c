/*
 * Captures the contents of a chest or dispenser into an NBT compound, carries it on a snapshot
 * item, and later rebuilds the block with its items at another position. Capture goes through
 * createSnapshot, which picks the chest path (finding a neighbouring half to record a double chest
 * and its axis) or the dispenser path, and writes the slots, block registry name, kind and any
 * custom name. giveSnapshotToPlayer then puts the resulting stack into the player's hand, hotbar
 * or inventory. restoreSnapshot reads the kind back, places the block with a facing taken from the
 * player's yaw (and pitch for dispensers), refills the inventory by slot index and sets the name.
 * All methods are static and share only the tag key constants.
 */
package com.garvelia.chestsnapshot.snapshot;

import com.garvelia.chestsnapshot.ChestSnapshotMod;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.world.World;

public final class ChestSnapshotData {

    /**
     * Keys of the snapshot compound; capture writes and restore reads these same names, so
     * renaming one breaks items already saved with the old name.
     */
    public static final String TAG_SNAPSHOT = "ChestSnapshot";
    public static final String TAG_BLOCK = "Block";
    public static final String TAG_ITEMS = "Items";
    public static final String TAG_DOUBLE_CHEST = "DoubleChest";
    public static final String TAG_AXIS = "Axis";
    public static final String TAG_CUSTOM_NAME = "CustomName";
    public static final String TAG_KIND = "Kind";

    public static final String KIND_CHEST = "chest";
    public static final String KIND_DISPENSER = "dispenser";

    private ChestSnapshotData() {}

    /**
     * Only chests and dispensers qualify, the same two types createSnapshot accepts, so a true
     * result here means createSnapshot will not return null.
     */
    public static boolean isSnapshotTarget(World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);
        return tile instanceof TileEntityChest || tile instanceof TileEntityDispenser;
    }

    /**
     * Returns null when the position holds neither a chest nor a dispenser; otherwise a fresh
     * snapshot item whose root tag holds the capture under TAG_SNAPSHOT.
     */
    public static ItemStack createSnapshotItem(World world, int x, int y, int z) {
        NBTTagCompound tag = createSnapshot(world, x, y, z);
        if (tag == null) {
            return null;
        }

        ItemStack stack = new ItemStack(ChestSnapshotMod.chestSnapshotItem);
        getOrCreateRoot(stack).func_74782_a(TAG_SNAPSHOT, tag);
        return stack;
    }

    /**
     * Writes the capture into an existing stack, replacing any earlier snapshot under the same
     * key, and leaves the stack untouched when nothing can be captured.
     */
    public static boolean populateSnapshotItem(ItemStack stack, World world, int x, int y, int z) {
        NBTTagCompound tag = createSnapshot(world, x, y, z);
        if (tag == null) {
            return false;
        }

        getOrCreateRoot(stack).func_74782_a(TAG_SNAPSHOT, tag);
        return true;
    }

    public static boolean hasSnapshot(ItemStack stack) {
        // Type id 10 is the NBT compound type, so a key holding some other tag type does not count
        // as a snapshot.
        return stack != null
            && stack.func_77942_o()
            && stack.func_77978_p().func_150297_b(TAG_SNAPSHOT, 10);
    }

    public static NBTTagCompound getSnapshot(ItemStack stack) {
        // Assumes the stack carries a tag, which hasSnapshot checks first.
        return stack.func_77978_p().func_74775_l(TAG_SNAPSHOT);
    }

    public static boolean giveSnapshotToPlayer(EntityPlayerMP player, ItemStack snapshot) {
        InventoryPlayer inventory = player.field_71071_by;
        int selectedSlot = inventory.field_70461_c;
        ItemStack selectedStack = inventory.func_70448_g();

        // An empty snapshot item in hand simply receives the captured data.
        if (selectedStack != null
            && selectedStack.func_77973_b() == ChestSnapshotMod.chestSnapshotItem
            && !hasSnapshot(selectedStack)) {
            // The held item takes over the whole root tag of the captured stack, not only its
            // snapshot compound.
            selectedStack.func_77982_d(snapshot.func_77978_p());
            inventory.func_70296_d();
            return true;
        }

        if (selectedStack == null) {
            // With an empty hand the captured stack itself goes into the selected slot.
            inventory.field_70462_a[selectedSlot] = snapshot;
            inventory.func_70296_d();
            return true;
        }

        // The chosen hotbar slot may hold an empty snapshot item, which is overwritten; the
        // selection then moves to it so the snapshot ends up in hand.
        int hotbarSlot = findHotbarTarget(inventory);
        if (hotbarSlot >= 0) {
            inventory.field_70462_a[hotbarSlot] = snapshot;
            inventory.field_70461_c = hotbarSlot;
            inventory.func_70296_d();
            return true;
        }

        // Last resort is the inventory's general add call; false here tells the caller the
        // snapshot could not be given.
        if (inventory.func_70441_a(snapshot)) {
            inventory.func_70296_d();
            return true;
        }

        return false;
    }

    public static boolean restoreSnapshot(World world, int x, int y, int z, NBTTagCompound snapshot, float rotationYaw, float rotationPitch) {
        // Only the dispenser kind branches off; any other value, including a missing key, takes
        // the chest path.
        String kind = snapshot.func_74779_i(TAG_KIND);
        if (KIND_DISPENSER.equals(kind)) {
            return restoreDispenserSnapshot(world, x, y, z, snapshot, rotationYaw, rotationPitch);
        }

        // An unknown or non-chest block name falls back to the plain chest, so restore still works
        // when the captured block type is gone.
        Block chestBlock = resolveChestBlock(snapshot.func_74779_i(TAG_BLOCK));
        boolean doubleChest = snapshot.func_74767_n(TAG_DOUBLE_CHEST);
        String axis = snapshot.func_74779_i(TAG_AXIS);
        int facingMeta = yawToChestMeta(rotationYaw);

        // Both positions of a double chest are checked before anything is placed, so a blocked
        // second spot leaves the world unchanged.
        if (!canPlaceAt(world, x, y, z)) {
            return false;
        }

        if (doubleChest) {
            // The second half goes one block further along the stored axis.
            int secondX = x + ("x".equals(axis) ? 1 : 0);
            int secondZ = z + ("z".equals(axis) ? 1 : 0);

            if (!canPlaceAt(world, secondX, y, secondZ)) {
                return false;
            }

            if (!world.func_147465_d(x, y, z, chestBlock, facingMeta, 3)) {
                return false;
            }

            if (!world.func_147465_d(secondX, y, secondZ, chestBlock, facingMeta, 3)) {
                return false;
            }

            TileEntity firstTile = world.func_147438_o(x, y, z);
            TileEntity secondTile = world.func_147438_o(secondX, y, secondZ);
            if (!(firstTile instanceof TileEntityChest) || !(secondTile instanceof TileEntityChest)) {
                return false;
            }

            // Capture stored the lower-coordinate half first and restore places first at the given
            // position and second one step along the axis, so the combined slot indices land on
            // the same halves they came from.
            IInventory inventory = new InventoryLargeChest(
                "Chest Snapshot",
                (TileEntityChest) firstTile,
                (TileEntityChest) secondTile);
            restoreInventory(snapshot, inventory);
            // The name goes only on the first half, matching capture, which reads it only from the
            // first half.
            applyCustomName(snapshot, (TileEntityChest) firstTile);
            markRestored(world, x, y, z);
            markRestored(world, secondX, y, secondZ);
            return true;
        }

        if (!world.func_147465_d(x, y, z, chestBlock, facingMeta, 3)) {
            return false;
        }
        // The chest's add hook picks its own facing, so the yaw-based one is set again.
        world.func_72921_c(x, y, z, facingMeta, 3);

        TileEntity tile = world.func_147438_o(x, y, z);
        if (!(tile instanceof TileEntityChest)) {
            return false;
        }

        TileEntityChest chest = (TileEntityChest) tile;
        restoreInventory(snapshot, chest);
        applyCustomName(snapshot, chest);
        markRestored(world, x, y, z);
        return true;
    }

    /**
     * Dispatches on the tile entity type; null means the position holds no supported container.
     */
    private static NBTTagCompound createSnapshot(World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityChest) {
            return createChestSnapshot(world, x, y, z, (TileEntityChest) tile);
        }
        if (tile instanceof TileEntityDispenser) {
            return createDispenserSnapshot(world, x, y, z, (TileEntityDispenser) tile);
        }
        return null;
    }

    private static NBTTagCompound createChestSnapshot(World world, int x, int y, int z, TileEntityChest primary) {
        Block block = world.func_147439_a(x, y, z);
        ChestPair pair = findChestPair(world, x, y, z, primary, block);
        // For a double chest both halves are read as one inventory, so slot indices run across the
        // pair.
        IInventory inventory = pair.isDoubleChest()
            ? new InventoryLargeChest("Chest Snapshot", pair.first, pair.second)
            : pair.first;
        NBTTagList items = writeInventory(inventory);

        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a(TAG_KIND, KIND_CHEST);
        tag.func_74778_a(TAG_BLOCK, GameData.getBlockRegistry().func_148750_c(block));
        tag.func_74757_a(TAG_DOUBLE_CHEST, pair.isDoubleChest());
        tag.func_74778_a(TAG_AXIS, pair.axis);
        tag.func_74782_a(TAG_ITEMS, items);

        if (pair.first.func_145818_k_()) {
            tag.func_74778_a(TAG_CUSTOM_NAME, pair.first.func_145825_b());
        }

        return tag;
    }

    private static NBTTagCompound createDispenserSnapshot(World world, int x, int y, int z, TileEntityDispenser dispenser) {
        Block block = world.func_147439_a(x, y, z);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a(TAG_KIND, KIND_DISPENSER);
        tag.func_74778_a(TAG_BLOCK, GameData.getBlockRegistry().func_148750_c(block));
        // The double-chest flag and axis are written with fixed values so a dispenser snapshot has
        // the same keys as a chest one; the dispenser restore path does not read them.
        tag.func_74757_a(TAG_DOUBLE_CHEST, false);
        tag.func_74778_a(TAG_AXIS, "x");
        tag.func_74782_a(TAG_ITEMS, writeInventory(dispenser));

        if (dispenser.func_145818_k_()) {
            tag.func_74778_a(TAG_CUSTOM_NAME, dispenser.func_145825_b());
        }

        return tag;
    }

    private static NBTTagList writeInventory(IInventory inventory) {
        NBTTagList items = new NBTTagList();

        // Empty slots are skipped, so an empty container yields an empty list, and each entry
        // keeps its own slot index rather than its list position.
        for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
            ItemStack slotStack = inventory.func_70301_a(slot);
            if (slotStack == null) {
                continue;
            }

            NBTTagCompound slotTag = new NBTTagCompound();
            // The slot index is kept as a byte, which restore reads back unsigned.
            slotTag.func_74774_a("Slot", (byte) slot);
            slotStack.func_77955_b(slotTag);
            items.func_74742_a(slotTag);
        }

        return items;
    }

    // The chest with the lower coordinate is always stored as the first half.
    private static ChestPair findChestPair(World world, int x, int y, int z, TileEntityChest chest, Block block) {
        // The minus sides are checked before the plus sides; a chest with neighbours on both sides
        // pairs with the one found first.
        TileEntityChest xMinus = getAdjacentChest(world, x - 1, y, z, block);
        if (xMinus != null) {
            return new ChestPair(xMinus, chest, "x");
        }

        TileEntityChest zMinus = getAdjacentChest(world, x, y, z - 1, block);
        if (zMinus != null) {
            return new ChestPair(zMinus, chest, "z");
        }

        TileEntityChest xPlus = getAdjacentChest(world, x + 1, y, z, block);
        if (xPlus != null) {
            return new ChestPair(chest, xPlus, "x");
        }

        TileEntityChest zPlus = getAdjacentChest(world, x, y, z + 1, block);
        if (zPlus != null) {
            return new ChestPair(chest, zPlus, "z");
        }

        // A lone chest gets a null second half and the default axis "x".
        return new ChestPair(chest, null, "x");
    }

    // Only a chest of the same block, not e.g. a trapped chest, is the other half.
    private static TileEntityChest getAdjacentChest(World world, int x, int y, int z, Block block) {
        TileEntity tile = world.func_147438_o(x, y, z);
        return tile instanceof TileEntityChest && world.func_147439_a(x, y, z) == block ? (TileEntityChest) tile : null;
    }

    private static void restoreInventory(NBTTagCompound snapshot, IInventory inventory) {
        // Type 10 restricts the list to compound entries.
        NBTTagList items = snapshot.func_150295_c(TAG_ITEMS, 10);

        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound slotTag = items.func_150305_b(i);
            // Masking with 255 reads the byte unsigned, e.g. a stored -1 becomes 255, which is
            // skipped when it lies past the inventory size.
            int slot = slotTag.func_74771_c("Slot") & 255;
            if (slot < 0 || slot >= inventory.func_70302_i_()) {
                continue;
            }

            // Only slots present in the snapshot are written; others keep whatever the newly
            // placed block started with.
            inventory.func_70299_a(slot, ItemStack.func_77949_a(slotTag));
        }

        inventory.func_70296_d();
    }

    private static boolean restoreDispenserSnapshot(World world, int x, int y, int z, NBTTagCompound snapshot, float rotationYaw, float rotationPitch) {
        Block block = resolveDispenserBlock(snapshot.func_74779_i(TAG_BLOCK));
        int meta = yawPitchToDispenserMeta(rotationYaw, rotationPitch);

        if (!canPlaceAt(world, x, y, z)) {
            return false;
        }

        if (!world.func_147465_d(x, y, z, block, meta, 3)) {
            return false;
        }

        // The metadata is set again after placement so the pitch and yaw facing is kept.
        world.func_72921_c(x, y, z, meta, 3);

        TileEntity tile = world.func_147438_o(x, y, z);
        if (!(tile instanceof TileEntityDispenser)) {
            return false;
        }

        TileEntityDispenser dispenser = (TileEntityDispenser) tile;
        restoreInventory(snapshot, dispenser);
        applyCustomName(snapshot, dispenser);
        markRestored(world, x, y, z);
        return true;
    }

    private static void applyCustomName(NBTTagCompound snapshot, TileEntityChest chest) {
        // Type 8 is the NBT string type; without a stored name the block keeps its default name.
        if (snapshot.func_150297_b(TAG_CUSTOM_NAME, 8)) {
            chest.func_145976_a(snapshot.func_74779_i(TAG_CUSTOM_NAME));
        }
    }

    private static void applyCustomName(NBTTagCompound snapshot, TileEntityDispenser dispenser) {
        if (snapshot.func_150297_b(TAG_CUSTOM_NAME, 8)) {
            dispenser.func_146018_a(snapshot.func_74779_i(TAG_CUSTOM_NAME));
        }
    }

    /**
     * Marks the tile entity as changed and notifies the world at the position so the restored
     * contents are saved and updated.
     */
    private static void markRestored(World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile != null) {
            tile.func_70296_d();
        }
        world.func_147471_g(x, y, z);
    }

    /**
     * The registry lookup may return anything; the instanceof check also covers a name that
     * resolves to nothing.
     */
    private static Block resolveChestBlock(String blockName) {
        Block block = (Block) GameData.getBlockRegistry().func_82594_a(blockName);
        return block instanceof BlockChest ? block : Blocks.field_150486_ae;
    }

    private static Block resolveDispenserBlock(String blockName) {
        Block block = (Block) GameData.getBlockRegistry().func_82594_a(blockName);
        return block instanceof BlockDispenser ? block : Blocks.field_150367_z;
    }

    private static boolean canPlaceAt(World world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);
        // The spot counts as free when it is air or its block reports itself replaceable.
        return world.func_147437_c(x, y, z) || block.isReplaceable(world, x, y, z);
    }

    // Prefers an empty hotbar slot, then a hotbar slot holding an empty snapshot item.
    private static int findHotbarTarget(InventoryPlayer inventory) {
        // The first nine slots of the main inventory are the hotbar.
        for (int i = 0; i < 9; i++) {
            if (inventory.field_70462_a[i] == null) {
                return i;
            }
        }

        for (int i = 0; i < 9; i++) {
            ItemStack stack = inventory.field_70462_a[i];
            if (stack != null
                && stack.func_77973_b() == ChestSnapshotMod.chestSnapshotItem
                && !hasSnapshot(stack)) {
                return i;
            }
        }

        return -1;
    }

    // Maps the player's yaw to a horizontal facing metadata value.
    private static int yawToChestMeta(float yaw) {
        // Adding 0.5 before floor rounds to the nearest quarter turn, and & 3 folds negative or
        // large yaws into 0..3, e.g. yaw 90 gives floor(1.5) = 1 and meta 5, while yaw -90 gives
        // floor(-0.5) = -1, and -1 & 3 = 3, meta 4.
        int direction = (int) Math.floor(yaw * 4.0F / 360.0F + 0.5D) & 3;
        switch (direction) {
            case 0:
                return 2;
            case 1:
                return 5;
            case 2:
                return 3;
            case 3:
            default:
                return 4;
        }
    }

    // Steep pitch faces the dispenser up or down, otherwise the yaw picks a side.
    private static int yawPitchToDispenserMeta(float yaw, float pitch) {
        // Pitch above 65 gives meta 1 and below -65 gives meta 0; between the two, the same yaw
        // mapping as for chests applies.
        if (pitch > 65.0F) {
            return 1;
        }
        if (pitch < -65.0F) {
            return 0;
        }

        int direction = (int) Math.floor(yaw * 4.0F / 360.0F + 0.5D) & 3;
        switch (direction) {
            case 0:
                return 2;
            case 1:
                return 5;
            case 2:
                return 3;
            case 3:
            default:
                return 4;
        }
    }

    /**
     * Gives the stack an empty root tag if it has none, so callers can always add keys to the
     * result.
     */
    private static NBTTagCompound getOrCreateRoot(ItemStack stack) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        return stack.func_77978_p();
    }

    /**
     * Holds the captured chest, its partner half if any, and the axis along which the partner
     * sits; first is always the lower-coordinate half.
     */
    private static final class ChestPair {

        private final TileEntityChest first;
        private final TileEntityChest second;
        private final String axis;

        private ChestPair(TileEntityChest first, TileEntityChest second, String axis) {
            this.first = first;
            this.second = second;
            this.axis = axis;
        }

        /**
         * A single chest is recognised only by a null second half.
         */
        private boolean isDoubleChest() {
            return second != null;
        }
    }
}
