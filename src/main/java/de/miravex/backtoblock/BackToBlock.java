/*
 * Plugin entry point: enabling loads BackCrafting.yml, registers the quit listener and registers
 * the recipe groups the config enables. Disabling removes the registered recipes from the server
 * and undiscovers them for online players.
 */
package de.miravex.backtoblock;

import de.miravex.backtoblock.listener.PlayerListener;
import de.miravex.backtoblock.recipes.RecipeLoader;
import de.miravex.backtoblock.ymlfile.BackCrafting;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class BackToBlock extends JavaPlugin {

    RecipeLoader recipeLoader = new RecipeLoader(this);

    @Override
    public void onEnable() {

        BackCrafting config = new BackCrafting(this);

        Bukkit.getPluginManager().registerEvents(new PlayerListener(this), this);

        // Initialize recipes
        recipeLoader.registerRecipes(config);

    }

    @Override
    public void onDisable() {

        recipeLoader.unregisterRecipes();

        // Remove recipes from all currently online players
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Undiscover all BackToBlock recipes on shutdown
            for (NamespacedKey key : player.getDiscoveredRecipes()) {
                // Plugin-made keys carry the plugin name lowercased as their namespace, so the
                // comparison ignores case.
                if (key.getNamespace().equalsIgnoreCase(this.getName())) {
                    player.undiscoverRecipe(key);
                }
            }
        }

    }

}
