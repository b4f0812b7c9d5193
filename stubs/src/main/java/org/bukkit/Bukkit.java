// Stand-in for the Bukkit API: the server's plug-in manager, recipes and online players, in memory.
package org.bukkit;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
    private static final Set<Player> onlinePlayers = new LinkedHashSet<>();

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableSet(onlinePlayers);
    }

    // A recipe whose key the server already holds is refused with an exception
    public static boolean addRecipe(Recipe recipe) {
        if (recipes.putIfAbsent(recipe.getKey(), recipe) != null) {
            throw new IllegalStateException("Duplicate recipe " + recipe.getKey());
        }
        return true;
    }

    public static Recipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }

    public static boolean removeRecipe(NamespacedKey key) {
        return recipes.remove(key) != null;
    }

    public static Iterator<Recipe> recipeIterator() {
        return Collections.unmodifiableCollection(recipes.values()).iterator();
    }

    // Server part: a player comes online
    public static void join(Player player) {
        onlinePlayers.add(player);
    }

    // Server part: the listeners hear of the quit, then the player goes offline
    public static void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        onlinePlayers.remove(player);
    }
}
