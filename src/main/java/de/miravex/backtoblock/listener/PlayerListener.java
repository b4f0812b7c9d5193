package de.miravex.backtoblock.listener;

import de.miravex.backtoblock.BackToBlock;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {

    private final BackToBlock instance;
    public PlayerListener(BackToBlock instance) {
        this.instance = instance;
    }

    // Remove recipes from player on quit
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {

        Player player = event.getPlayer();
        // Only keys in this plugin's namespace are removed; recipes from other namespaces stay
        // discovered.
        // Undiscover all BackToBlock recipes on quit
        for (NamespacedKey key : player.getDiscoveredRecipes()) {
            // Keys made from the plugin hold its name lowercased, hence the case-insensitive
            // match.
            if (key.getNamespace().equalsIgnoreCase(instance.getName())) {
                player.undiscoverRecipe(key);
            }
        }
    }

}
