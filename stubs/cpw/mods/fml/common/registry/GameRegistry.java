// Stand-in for FML, not its code.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GameRegistry {

    private static final List<ShapedRecipe> RECIPES = new ArrayList<>();

    /** A new game start, Loader.load, begins with no recipes. */
    public static void clearRecipes() {
        RECIPES.clear();
    }

    public static void registerItem(Item item, String name) {
        GameData.getItemRegistry().register(Loader.activeModId() + ":" + name, item);
    }

    /** The rows of the shape, then pairs of a character and its Item, Block or ItemStack. */
    public static void addRecipe(ItemStack output, Object... params) {
        List<String> rows = new ArrayList<>();
        int i = 0;
        while (params[i] instanceof String) {
            rows.add((String) params[i++]);
        }
        Map<Character, Item> ingredients = new HashMap<>();
        for (; i < params.length; i += 2) {
            Object ingredient = params[i + 1];
            ingredients.put((Character) params[i], ingredient instanceof Block ? Item.func_150898_a((Block) ingredient)
                    : ingredient instanceof ItemStack ? ((ItemStack) ingredient).func_77973_b() : (Item) ingredient);
        }
        int width = rows.get(0).length();
        Item[] cells = new Item[width * rows.size()];
        for (int cell = 0; cell < cells.length; cell++) {
            cells[cell] = ingredients.get(rows.get(cell / width).charAt(cell % width));
        }
        RECIPES.add(new ShapedRecipe(width, rows.size(), cells, output));
    }

    /** The host's crafting: the result for a 3x3 grid (row by row, null for empty), or null. */
    public static ItemStack findMatchingRecipe(ItemStack[] grid) {
        for (ShapedRecipe recipe : RECIPES) {
            for (int left = 0; left + recipe.width <= 3; left++) {
                for (int top = 0; top + recipe.height <= 3; top++) {
                    if (recipe.matches(grid, left, top)) {
                        return recipe.output.func_77946_l();
                    }
                }
            }
        }
        return null;
    }

    private static final class ShapedRecipe {

        private final int width;
        private final int height;
        private final Item[] cells;
        private final ItemStack output;

        private ShapedRecipe(int width, int height, Item[] cells, ItemStack output) {
            this.width = width;
            this.height = height;
            this.cells = cells;
            this.output = output;
        }

        private boolean matches(ItemStack[] grid, int left, int top) {
            for (int slot = 0; slot < 9; slot++) {
                int column = slot % 3 - left;
                int row = slot / 3 - top;
                boolean inShape = column >= 0 && column < width && row >= 0 && row < height;
                Item wanted = inShape ? cells[row * width + column] : null;
                Item found = grid[slot] == null ? null : grid[slot].func_77973_b();
                if (wanted != found) {
                    return false;
                }
            }
            return true;
        }
    }
}
