/*
 * Loads BackCrafting.yml from the plugin's data folder. When the file is absent, it creates it
 * with all five toggles set to true, and it adds any toggle missing from an existing file. The
 * five key strings are the YAML keys, and their getters let callers pass them to
 * getBackCrafting().getBoolean. If reading or parsing fails, only a warning is logged and missing
 * toggles are not filled in. getBoolean then returns false for any key without a value, which
 * turns that recipe group off.
 */
package de.miravex.backtoblock.ymlfile;

import de.miravex.backtoblock.BackToBlock;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class BackCrafting {

    private YamlConfiguration backCrafting;
    public YamlConfiguration getBackCrafting() {
        return backCrafting;
    }

    /**
     * None of these keys contain the '.' path separator, so each is read as one top-level key
     * despite the spaces.
     */
    private final String slabsToBlock = "Slabs to respective block";
    private final String stairsToBlock = "Stairs to respective block";
    private final String fencesToBlock = "Fences to respective block";
    private final String wallsToBlock = "Walls to respective block";
    private final String glassPanes = "Glass panes to glass";

    public BackCrafting(BackToBlock instance) {

        File backCraftingFile = new File(instance.getDataFolder(), "BackCrafting.yml");

        String message = "Invalid or missing config, recipes can't be loaded";

        // Create new config file if nonexistent
        if (!backCraftingFile.exists()) {
            // mkdir creates just the one folder; if it cannot be created, createNewFile throws
            // IOException and the warning below is logged.
            instance.getDataFolder().mkdir();
            try {
                backCraftingFile.createNewFile();
                backCrafting = new YamlConfiguration();
                backCrafting.set(slabsToBlock, true);
                backCrafting.set(stairsToBlock, true);
                backCrafting.set(fencesToBlock, true);
                backCrafting.set(wallsToBlock, true);
                backCrafting.set(glassPanes, true);
                backCrafting.save(backCraftingFile);
            } catch (IOException e) {
                instance.getLogger().warning(message); // Warn if config can't be created
            }
        }

        // A fresh instance is read back from disk even after the file was just written, so new and
        // existing files go through the same load-and-fill step.
        backCrafting = new YamlConfiguration();
        try {
            // Load existing config file
            backCrafting.load(backCraftingFile);

            // Add missing values into existing files
            // Check for missing value, if true then add to and save config
            if (backCrafting.get(slabsToBlock) == null) {
                // Each missing key is saved right away, so a file holding only the slab key is
                // written four times.
                backCrafting.set(slabsToBlock, true);
                backCrafting.save(backCraftingFile);
            }
            if (backCrafting.get(stairsToBlock) == null) {
                backCrafting.set(stairsToBlock, true);
                backCrafting.save(backCraftingFile);
            }
            if (backCrafting.get(fencesToBlock) == null) {
                backCrafting.set(fencesToBlock, true);
                backCrafting.save(backCraftingFile);
            }
            if (backCrafting.get(wallsToBlock) == null) {
                backCrafting.set(wallsToBlock, true);
                backCrafting.save(backCraftingFile);
            }
            if (backCrafting.get(glassPanes) == null) {
                backCrafting.set(glassPanes, true);
                backCrafting.save(backCraftingFile);
            }

        } catch (IOException | InvalidConfigurationException e) {
            instance.getLogger().warning(message); // Warn on unreadable or corrupted config
        }
    }

    public String getSlabsToBlock() {
        return slabsToBlock;
    }

    public String getStairsToBlock() {
        return stairsToBlock;
    }

    public String getFencesToBlock() {
        return fencesToBlock;
    }

    public String getWallsToBlock() {
        return wallsToBlock;
    }

    public String getGlassPanes() {
        return glassPanes;
    }
}
