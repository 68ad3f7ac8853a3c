/*
 * Mod entry point that builds and registers the snapshot item and a network channel during
 * pre-initialization, then, during initialization, lets the side-specific proxy register its
 * handlers and adds the crafting recipe. The static item and channel are shared with the rest of
 * the mod, so preInit must run before anything sends a capture message or builds the recipe.
 */
package com.garvelia.chestsnapshot;

import com.garvelia.chestsnapshot.client.CaptureChestMessage;
import com.garvelia.chestsnapshot.item.ItemChestSnapshot;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

@Mod(modid = ChestSnapshotMod.MOD_ID, name = ChestSnapshotMod.MOD_NAME, version = ChestSnapshotMod.VERSION)
public class ChestSnapshotMod {

    public static final String MOD_ID = "chestsnapshot";
    public static final String MOD_NAME = "Chest Snapshot";
    public static final String VERSION = "0.1.0";

    /**
     * FML fills this with a ClientProxy on the client and a CommonProxy on a dedicated server, so
     * only clients get the input handler.
     */
    @SidedProxy(
            clientSide = "com.garvelia.chestsnapshot.ClientProxy",
            serverSide = "com.garvelia.chestsnapshot.CommonProxy")
    public static CommonProxy proxy;

    public static SimpleNetworkWrapper network;
    public static Item chestSnapshotItem;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        chestSnapshotItem = new ItemChestSnapshot().func_77655_b("chestSnapshot")
                .func_111206_d("minecraft:book").func_77637_a(CreativeTabs.field_78040_i);
        GameRegistry.registerItem(chestSnapshotItem, "chestSnapshot");

        network = NetworkRegistry.INSTANCE.newSimpleChannel(MOD_ID);
        // Discriminator 0 with Side.SERVER means the capture request is accepted and handled only
        // on the server.
        network.registerMessage(CaptureChestMessage.Handler.class, CaptureChestMessage.class, 0, Side.SERVER);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.registerHandlers();
        GameRegistry.addRecipe(new ItemStack(chestSnapshotItem),
                " P ",
                "BCB",
                " P ",
                'P', Items.field_151121_aF,
                'B', Items.field_151122_aG,
                'C', Blocks.field_150486_ae);
    }
}
