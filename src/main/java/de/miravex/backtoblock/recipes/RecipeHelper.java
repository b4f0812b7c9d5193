package de.miravex.backtoblock.recipes;

import de.miravex.backtoblock.BackToBlock;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;

public class RecipeHelper {

    private final BackToBlock instance;
    public RecipeHelper(BackToBlock instance) {
        this.instance = instance;
    }

    // List for storing the keys of registered recipes
    static List<NamespacedKey> recipeList = new ArrayList<>();

    // Add new shaped recipe
    public void createShapedRecipe(String name, Material output, Material input) {
        NamespacedKey key = new NamespacedKey(instance, name);
        // BAMBOO_PLANKS and BAMBOO_BLOCK both derive BAMBOO_SLAB; the first material keeps the key
        if (Bukkit.getRecipe(key) != null) {
            return;
        }
        ItemStack result = new ItemStack(output);
        ShapedRecipe recipe = new ShapedRecipe(key, result);
        // Two inputs side by side give one output, e.g. two OAK_SLAB make one OAK_PLANKS.
        recipe.shape("##");
        recipe.setIngredient('#', input);
        Bukkit.addRecipe(recipe);

        recipeList.add(key);
    }

    // Add new shapeless recipe
    public void createShapelessRecipe(String name, Material output, int outputAmount,
                                      int inputAmount, Material input) {
        NamespacedKey key = new NamespacedKey(instance, name);
        // A key another material already derived stays with it
        if (Bukkit.getRecipe(key) != null) {
            return;
        }
        ItemStack result = new ItemStack(output, outputAmount);
        ShapelessRecipe recipe = new ShapelessRecipe(key, result);
        // inputAmount inputs in any slots give outputAmount results, e.g. 8 GLASS_PANE give 3
        // GLASS.
        recipe.addIngredient(inputAmount, input);
        Bukkit.addRecipe(recipe);

        recipeList.add(key);
    }

    // Shapeless recipe back to the output block; the part's name replaces the given block suffix
    public void addShapelessRecipe(Material output, int outputAmount, int inputAmount,
                                   String block, String part) {
        // replace changes every occurrence of block, not only the suffix, e.g. STONE_BRICKS with
        // BRICKS to BRICK_SLAB gives STONE_BRICK_SLAB.
        String name = output.toString().replace(block, part);
        // The derived name is also the recipe key; a name with no matching Material gives null and
        // adds no recipe.
        Material input = Material.getMaterial(name);
        if (input != null){
            createShapelessRecipe(name, output, outputAmount, inputAmount, input);
        }
    }

    // Shapeless recipe back to the output block; the part's name is the block's name plus the suffix
    public void addShapelessRecipe(Material output, int outputAmount, int inputAmount, String part) {
        // e.g. STONE plus _STAIRS gives STONE_STAIRS.
        String name = output.toString() + part;
        Material input = Material.getMaterial(name);
        if (input != null){
            createShapelessRecipe(name, output, outputAmount, inputAmount, input);
        }
    }

    // Shaped recipe back to the output block; the part's name replaces the given block suffix
    public void addShapedRecipe(Material output, String block, String part) {
        String name = output.toString().replace(block, part);
        Material input = Material.getMaterial(name);
        if (input != null) {
            createShapedRecipe(name, output, input);
        }
    }

    // Shaped recipe back to the output block; the part's name is the block's name plus the suffix
    public void addShapedRecipe(Material output, String part) {
        // e.g. STONE plus _SLAB gives STONE_SLAB; names that don't exist are skipped below.
        String name = output.toString() + part;
        Material input = Material.getMaterial(name);
        if (input != null){
            createShapedRecipe(name, output, input);
        }
    }

}
