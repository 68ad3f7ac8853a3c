// Stand-in for FML, not its code.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GameRegistry {

    /** Shaped recipes: the items of the 3x3 grid, row by row (null for empty), and the result. */
    private static final Map<List<Item>, ItemStack> RECIPES = new HashMap<>();

    public static void registerItem(Item item, String name) {
        GameData.getItemRegistry().register(Loader.activeModId() + ":" + name, item);
    }

    /** The rows of the shape, then pairs of a character and its Item, Block or ItemStack. */
    public static void addRecipe(ItemStack output, Object... params) {
        int rows = 0;
        while (params[rows] instanceof String) {
            rows++;
        }
        Map<Character, Item> ingredients = new HashMap<>();
        for (int i = rows; i < params.length; i += 2) {
            Object ingredient = params[i + 1];
            ingredients.put((Character) params[i], ingredient instanceof Block ? Item.func_150898_a((Block) ingredient)
                    : ingredient instanceof ItemStack ? ((ItemStack) ingredient).func_77973_b() : (Item) ingredient);
        }
        Item[] grid = new Item[9];
        for (int row = 0; row < rows; row++) {
            String shape = (String) params[row];
            for (int column = 0; column < shape.length(); column++) {
                // Shapes fill the grid from the top left only; the game's shaped recipes also
                // match smaller shapes shifted or mirrored.
                grid[row * 3 + column] = ingredients.get(shape.charAt(column));
            }
        }
        RECIPES.put(Arrays.asList(grid), output);
    }

    /** The host's crafting: the result for a 3x3 grid of stacks (row by row, null for empty), or null. */
    public static ItemStack findMatchingRecipe(ItemStack[] grid) {
        List<Item> items = new ArrayList<>();
        for (ItemStack stack : grid) {
            items.add(stack == null ? null : stack.func_77973_b());
        }
        ItemStack output = RECIPES.get(items);
        return output == null ? null : output.func_77946_l();
    }
}
