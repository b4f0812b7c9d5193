package de.miravex.backtoblock.recipes;

import de.miravex.backtoblock.BackToBlock;
import de.miravex.backtoblock.ymlfile.BackCrafting;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class RecipeLoader {

    private final BackToBlock instance;
    public RecipeLoader(BackToBlock instance) {
        this.instance = instance;
    }

    public void registerRecipes(BackCrafting config) {

        // Every material is tried; names without a matching part are skipped inside RecipeHelper,
        // so most iterations add nothing.
        for (Material item : Material.values()) {
            RecipeHelper recipeHelper = new RecipeHelper(instance);

            // Assign strings with corresponding values
            String block = "BLOCK";
            String bricks = "BRICKS";
            String glass = "GLASS";
            String planks = "PLANKS";
            String tiles = "TILES";

            // Add slab recipes if enabled in BackCrafting.yml
            if (config.getBackCrafting().getBoolean(config.getSlabsToBlock())) {
                // Check which kind of block the material is
                if (item.toString().endsWith(planks)) {
                    // Only the first matching suffix applies. e.g. OAK_PLANKS to OAK_SLAB,
                    // DEEPSLATE_TILES to DEEPSLATE_TILE_SLAB, PURPUR_BLOCK to PURPUR_SLAB; isBlock
                    // is the fallback for plain names like STONE.
                    recipeHelper.addShapedRecipe(item, planks, "SLAB");
                } else if (item.toString().endsWith(tiles)) {
                    recipeHelper.addShapedRecipe(item, tiles, "TILE_SLAB");
                } else if (item.toString().endsWith(bricks)) {
                    recipeHelper.addShapedRecipe(item, bricks, "BRICK_SLAB");
                } else if (item.toString().endsWith(block)){
                    recipeHelper.addShapedRecipe(item, block, "SLAB");
                } else if (item.isBlock()) {
                    recipeHelper.addShapedRecipe(item, "_SLAB");
                }
            }

            // Add stair recipes if enabled in BackCrafting.yml
            if (config.getBackCrafting().getBoolean(config.getStairsToBlock())) {
                // Check which kind of block the material is
                if (item.toString().endsWith(planks)) {
                    // Two wooden stairs give three planks; every other kind of stairs gives back
                    // one block each.
                    recipeHelper.addShapelessRecipe(item, 3, 2, planks, "STAIRS");
                } else if (item.toString().endsWith(tiles)) {
                    recipeHelper.addShapelessRecipe(item, 1, 1, tiles, "TILE_STAIRS");
                } else if (item.toString().endsWith(bricks)) {
                    recipeHelper.addShapelessRecipe(item, 1, 1, bricks, "BRICK_STAIRS");
                } else if (item.toString().endsWith(block)) {
                    recipeHelper.addShapelessRecipe(item, 1, 1, block, "STAIRS");
                } else if (item.isBlock()) {
                    recipeHelper.addShapelessRecipe(item, 1, 1, "_STAIRS");
                }
            }

            // Add fence recipes if enabled in BackCrafting.yml
            if (config.getBackCrafting().getBoolean(config.getFencesToBlock())) {
                // Check which kind of block the material is
                if (item.toString().endsWith(bricks)) {
                    // Three brick fences give two bricks, e.g. NETHER_BRICKS from
                    // NETHER_BRICK_FENCE; three wooden fences give four planks. Other materials
                    // get no fence recipe.
                    recipeHelper.addShapelessRecipe(item, 2, 3, bricks, "BRICK_FENCE");
                } else if (item.toString().endsWith(planks)) {
                    recipeHelper.addShapelessRecipe(item, 4, 3, planks, "FENCE");
                }
            }

            // Add wall recipes if enabled in BackCrafting.yml
            if (config.getBackCrafting().getBoolean(config.getWallsToBlock())) {
                // Check which kind of block the material is
                if (item.toString().endsWith(bricks)) {
                    recipeHelper.addShapelessRecipe(item, 1, 1, bricks, "BRICK_WALL");
                } else if (item.toString().endsWith(tiles)) {
                    recipeHelper.addShapelessRecipe(item, 1, 1, tiles, "TILE_WALL");
                } else if (item.toString().endsWith(block)){
                    // e.g. STONE_BRICKS from STONE_BRICK_WALL; one wall gives one block.
                    recipeHelper.addShapelessRecipe(item, 1, 1, block, "WALL");
                } else if (item.isBlock()) {
                    recipeHelper.addShapelessRecipe(item, 1, 1, "_WALL");
                }
            }

            // Add glass pane recipes if enabled in BackCrafting.yml
            if (config.getBackCrafting().getBoolean(config.getGlassPanes())) {
                // Check if item material is glass
                if (item.toString().endsWith(glass)) {
                    // Eight panes give three glass, e.g. RED_STAINED_GLASS from
                    // RED_STAINED_GLASS_PANE.
                    recipeHelper.addShapelessRecipe(item, 3, 8, "_PANE");
                }
            }
        }
    }

    public void unregisterRecipes() {
        // Remove created recipes from minecraft after disabling
        for (NamespacedKey key : RecipeHelper.recipeList) {
            // The list is static, so this removes keys added by every RecipeHelper.
            Bukkit.removeRecipe(key);
        }
    }
}
