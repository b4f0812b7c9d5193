// Stand-in for the Bukkit API: a plug-in named by the plugin.yml on its own class path.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private final String name;
    @Override
    public String getName() {
        return name;
    }

    protected JavaPlugin() {
        URL url = getClass().getClassLoader().getResource("plugin.yml");
        try (InputStream in = url.openStream()) {
            Map<String, Object> description = new Yaml().load(in);
            name = (String) description.get("name");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    // plugins/<name> under the server's working folder
    public File getDataFolder() {
        return new File("plugins", name);
    }

    /**
     * Bukkit returns a PluginLogger that prefixes messages with the plug-in's name; this plain
     * named logger does not.
     */
    public Logger getLogger() {
        return Logger.getLogger(name);
    }
}
