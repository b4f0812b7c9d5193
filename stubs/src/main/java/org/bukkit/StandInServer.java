// Stand-in for a Bukkit server: loads the plug-in jars in plugins/, enables them and runs console
// commands from standard input; not a game server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    // Everyone who ever joined, so that a player who joins again keeps its recipes
    private static final Map<String, Player> players = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        List<Plugin> plugins = new ArrayList<>();
        // Jars start in listFiles order, which is unspecified; Bukkit orders plug-ins by declared
        // dependencies and calls onLoad on each before any onEnable.
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()},
                    StandInServer.class.getClassLoader());
            Map<String, Object> description;
            // A jar without plugin.yml throws a NullPointerException out of main here; Bukkit logs
            // such a jar and skips it.
            try (InputStream in = loader.findResource("plugin.yml").openStream()) {
                description = new Yaml().load(in);
            }
            Plugin plugin = (Plugin) loader.loadClass((String) description.get("main"))
                    .getDeclaredConstructor().newInstance();
            Bukkit.getPluginManager().enablePlugin(plugin);
            plugins.add(plugin);
            System.out.println("Enabled " + plugin.getName() + " " + description.get("version"));
        }

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            Player player = words.length > 1 ? players.get(words[1]) : null;
            switch (words[0] + "/" + words.length) {
                case "recipes/1" -> printRecipes();
                case "join/2" -> {
                    Bukkit.join(players.computeIfAbsent(words[1], Player::new));
                    System.out.println(words[1] + " joined");
                }
                case "discover/3", "known/2", "quit/2" -> {
                    if (player == null) {
                        System.out.println(words[1] + " never joined");
                    } else {
                        playerCommand(player, words);
                    }
                }
                default -> System.out.println("Unknown command: " + line.trim());
            }
        }

        // Disabled in enable order; Bukkit disables plug-ins in reverse order.
        for (Plugin plugin : plugins) {
            Bukkit.getPluginManager().disablePlugin(plugin);
            System.out.println("Disabled " + plugin.getName());
        }
        printRecipes();
        Bukkit.getOnlinePlayers().forEach(StandInServer::printKnown);
    }

    private static void playerCommand(Player player, String[] words) {
        if (words[0].equals("known")) {
            printKnown(player);
        } else if (words[0].equals("quit")) {
            boolean online = Bukkit.getOnlinePlayers().contains(player);
            if (online) {
                Bukkit.quit(player);
            }
            System.out.println(player.getName() + (online ? " left" : " is not online"));
        } else {
            // Every recipe the server holds, or the one written namespace:key
            if (words[2].equals("all")) {
                for (Iterator<Recipe> it = Bukkit.recipeIterator(); it.hasNext();) {
                    player.discoverRecipe(it.next().getKey());
                }
            } else {
                player.discoverRecipe(NamespacedKey.fromString(words[2]));
            }
            System.out.println(player.getName() + " knows " + player.getDiscoveredRecipes().size()
                    + " recipes");
        }
    }

    private static void printKnown(Player player) {
        System.out.println(player.getName() + " knows " + player.getDiscoveredRecipes());
    }

    private static void printRecipes() {
        int count = 0;
        for (Iterator<Recipe> it = Bukkit.recipeIterator(); it.hasNext(); count++) {
            System.out.println(it.next());
        }
        System.out.println(count + " recipes");
    }
}
