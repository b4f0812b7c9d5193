// Stand-in for the Bukkit API: a player and the recipes it has discovered.
package org.bukkit.entity;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.NamespacedKey;

public class Player {

    private final String name;
    public String getName() {
        return name;
    }

    private final Set<NamespacedKey> discoveredRecipes = new LinkedHashSet<>();
    // A copy, so the caller may undiscover while it loops over it
    public Set<NamespacedKey> getDiscoveredRecipes() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(discoveredRecipes));
    }

    public Player(String name) {
        this.name = name;
    }

    public boolean discoverRecipe(NamespacedKey key) {
        return discoveredRecipes.add(key);
    }

    public boolean undiscoverRecipe(NamespacedKey key) {
        return discoveredRecipes.remove(key);
    }
}
