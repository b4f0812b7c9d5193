/*
 * Checks the BackToBlock plug-in against in-memory Bukkit stubs. Each test writes or removes
 * BackCrafting.yml, enables a new plug-in through the plug-in manager and reads the server's
 * recipes as printed text. The recipe map, the online players and the event handlers are static
 * and shared by all tests. That is why the @AfterEach disable and quit must run before the next
 * enable: a key still registered would make addRecipe throw.
 */
package de.miravex.backtoblock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

// Runs in target/server: the plug-in's folder is plugins/BackToBlock there
class BackToBlockTest {

    /**
     * Relative to the working folder, the same path JavaPlugin.getDataFolder builds as
     * plugins/<name>.
     */
    private static final Path FOLDER = Path.of("plugins", "BackToBlock");
    private static final Path CONFIG = FOLDER.resolve("BackCrafting.yml");
    /**
     * A key in the minecraft namespace that the plug-in never registers, kept to show that only
     * the plug-in's own keys get undiscovered.
     */
    private static final NamespacedKey STICK = NamespacedKey.fromString("minecraft:stick");

    private BackToBlock plugin;

    // Starts the plug-in on the given BackCrafting.yml text, or on none as on a first start
    private List<String> enable(String config) throws IOException {
        Files.deleteIfExists(CONFIG);
        // Creating the folder before deleting it lets Files.delete succeed whether or not the
        // folder existed; it throws if anything besides the config is left inside.
        Files.createDirectories(FOLDER);
        if (config == null) {
            Files.delete(FOLDER);
        } else {
            Files.writeString(CONFIG, config);
        }
        plugin = new BackToBlock();
        Bukkit.getPluginManager().enablePlugin(plugin);
        return recipes();
    }

    private static List<String> recipes() {
        List<String> recipes = new ArrayList<>();
        // Example of a printed recipe: backtoblock:oak_slab shaped ## {#=OAK_SLAB} -> 1
        // OAK_PLANKS.
        Bukkit.recipeIterator().forEachRemaining(recipe -> recipes.add(recipe.toString()));
        return recipes;
    }

    private static boolean anyEndsWith(List<String> recipes, String suffix) {
        return recipes.stream().anyMatch(recipe -> recipe.endsWith(suffix));
    }

    @AfterEach
    void disable() {
        // Removing the plug-in's recipes and handlers lets the next test register the same keys
        // and hear quits only through its own instance.
        Bukkit.getPluginManager().disablePlugin(plugin);
        // Copied first, because quit removes the player from the set that the unmodifiable view
        // reads.
        List.copyOf(Bukkit.getOnlinePlayers()).forEach(Bukkit::quit);
    }

    @Test
    void firstStartWritesEveryOptionAsTrue() throws IOException {
        enable(null);
        // SnakeYAML loads the file as a map, so Map.equals checks all five keys and values
        // regardless of order.
        assertEquals(Map.of("Slabs to respective block", true, "Stairs to respective block", true,
                "Fences to respective block", true, "Walls to respective block", true,
                "Glass panes to glass", true), new Yaml().load(Files.readString(CONFIG)));
    }

    @Test
    void missingOptionsAreAddedAsTrueAndFalseOneAddsNoRecipe() throws IOException {
        List<String> recipes = enable("Walls to respective block: false\n");
        Map<String, Object> config = new Yaml().load(Files.readString(CONFIG));
        assertEquals(5, config.size());
        assertEquals(false, config.get("Walls to respective block"));
        assertEquals(true, config.get("Glass panes to glass"));
        assertFalse(recipes.stream().anyMatch(recipe -> recipe.contains("_WALL")));
        assertTrue(recipes.contains("backtoblock:oak_slab shaped ## {#=OAK_SLAB} -> 1 OAK_PLANKS"));
    }

    @Test
    void invalidConfigIsLoggedAndAddsNoRecipe() throws IOException {
        List<String> messages = new ArrayList<>();
        Logger logger = Logger.getLogger("BackToBlock");
        // ArrayList.add returns true, so the filter returns false: every record is collected and
        // none is printed.
        logger.setFilter(record -> !messages.add(record.getMessage()));
        try {
            // [true opens a flow sequence that never closes, so the text is not YAML.
            assertEquals(List.of(), enable("Slabs to respective block: [true\n"));
        } finally {
            // The logger is shared by the whole JVM, so the filter is removed even when the
            // assertion fails.
            logger.setFilter(null);
        }
        assertEquals(List.of("Invalid or missing config, recipes can't be loaded"), messages);
    }

    @Test
    void twoSlabsGiveOneBlock() throws IOException {
        List<String> recipes = enable(null);
        assertTrue(anyEndsWith(recipes, " shaped ## {#=OAK_SLAB} -> 1 OAK_PLANKS"));
        assertTrue(anyEndsWith(recipes, " shaped ## {#=DEEPSLATE_TILE_SLAB} -> 1 DEEPSLATE_TILES"));
        assertTrue(anyEndsWith(recipes, " shaped ## {#=STONE_BRICK_SLAB} -> 1 STONE_BRICKS"));
        assertTrue(anyEndsWith(recipes, " shaped ## {#=PURPUR_SLAB} -> 1 PURPUR_BLOCK"));
        assertTrue(anyEndsWith(recipes, " shaped ## {#=STONE_SLAB} -> 1 STONE"));
        assertTrue(anyEndsWith(recipes, " {#=BAMBOO_SLAB} -> 1 BAMBOO_PLANKS"));
    }

    @Test
    void stairsGiveTheirBlock() throws IOException {
        List<String> recipes = enable(null);
        // The key is the material name in lower case, as NamespacedKey lowers both of its parts.
        assertTrue(recipes.contains("backtoblock:oak_stairs shapeless [2 OAK_STAIRS] -> 3 OAK_PLANKS"));
        assertTrue(anyEndsWith(recipes, "[2 BAMBOO_STAIRS] -> 3 BAMBOO_PLANKS"));
        assertTrue(anyEndsWith(recipes, "[1 DEEPSLATE_TILE_STAIRS] -> 1 DEEPSLATE_TILES"));
        assertTrue(anyEndsWith(recipes, "[1 COBBLESTONE_STAIRS] -> 1 COBBLESTONE"));
    }

    @Test
    void threeFencesGiveTheirBlocks() throws IOException {
        List<String> recipes = enable(null);
        assertTrue(recipes.contains("backtoblock:nether_brick_fence shapeless [3 NETHER_BRICK_FENCE] -> 2 NETHER_BRICKS"));
        assertTrue(recipes.contains("backtoblock:oak_fence shapeless [3 OAK_FENCE] -> 4 OAK_PLANKS"));
    }

    @Test
    void oneWallGivesOneBlock() throws IOException {
        List<String> recipes = enable(null);
        assertTrue(recipes.contains("backtoblock:brick_wall shapeless [1 BRICK_WALL] -> 1 BRICKS"));
        assertTrue(anyEndsWith(recipes, "[1 COBBLESTONE_WALL] -> 1 COBBLESTONE"));
    }

    @Test
    void eightPanesGiveThreeGlass() throws IOException {
        List<String> recipes = enable(null);
        assertTrue(recipes.contains("backtoblock:glass_pane shapeless [8 GLASS_PANE] -> 3 GLASS"));
        assertTrue(anyEndsWith(recipes, "[8 RED_STAINED_GLASS_PANE] -> 3 RED_STAINED_GLASS"));
        // TINTED_GLASS exists as a material with no pane, so no recipe may yield it.
        assertFalse(anyEndsWith(recipes, "TINTED_GLASS"));
    }

    @Test
    void quitUndiscoversThePluginsKeysOnly() throws IOException {
        enable(null);
        Player player = new Player("Alex");
        Bukkit.join(player);
        player.discoverRecipe(NamespacedKey.fromString("backtoblock:oak_slab"));
        player.discoverRecipe(STICK);
        // quit hands PlayerQuitEvent to the plug-in's handler first and only then takes the player
        // offline.
        Bukkit.quit(player);
        // Expecting only STICK means the quit handler drops the backtoblock key and keeps the key
        // of the other namespace.
        assertEquals(Set.of(STICK), player.getDiscoveredRecipes());
    }

    @Test
    void disableRemovesRecipesAndUndiscoversThemFromOnlinePlayers() throws IOException {
        enable(null);
        Player player = new Player("Alex");
        Bukkit.join(player);
        Bukkit.recipeIterator().forEachRemaining(recipe -> player.discoverRecipe(recipe.getKey()));
        player.discoverRecipe(STICK);
        Bukkit.getPluginManager().disablePlugin(plugin);
        assertEquals(List.of(), recipes());
        // STICK alone is left, so onDisable undiscovered every plug-in key from online players.
        assertEquals(Set.of(STICK), player.getDiscoveredRecipes());
    }
}
