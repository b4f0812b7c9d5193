// Stand-in for the Bukkit API: a crafting recipe, printed as key, ingredients and result.
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

public abstract class Recipe {

    private final NamespacedKey key;
    public NamespacedKey getKey() {
        return key;
    }

    private final ItemStack result;

    Recipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    abstract String ingredients();

    @Override
    public String toString() {
        return key + " " + ingredients() + " -> " + result;
    }
}
