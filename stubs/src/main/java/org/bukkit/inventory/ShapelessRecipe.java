// Stand-in for the Bukkit API: a recipe whose ingredients may lie in any slots.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapelessRecipe extends Recipe {

    private final List<ItemStack> ingredients = new ArrayList<>();

    public ShapelessRecipe(NamespacedKey key, ItemStack result) {
        super(key, result);
    }

    public ShapelessRecipe addIngredient(int count, Material material) {
        ingredients.add(new ItemStack(material, count));
        return this;
    }

    @Override
    String ingredients() {
        return "shapeless " + ingredients;
    }
}
