// Stand-in for the Bukkit API: top-level YAML values, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * A path is one top-level key here; Bukkit splits it at dots into nested sections.
 */
public class YamlConfiguration {

    private final Map<Object, Object> values = new LinkedHashMap<>();

    public Object get(String path) {
        return values.get(path);
    }

    // false for a missing or non-boolean value
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    /**
     * Bukkit creates missing parent folders; this save throws instead.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }

    // An IOException for a missing file; empty text holds no values
    public void load(File file) throws IOException, InvalidConfigurationException {
        String text = Files.readString(file.toPath());
        Object loaded;
        try {
            loaded = new Yaml().load(text);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException("Not YAML: " + file, e);
        }
        if (loaded != null && !(loaded instanceof Map)) {
            throw new InvalidConfigurationException("Not a map: " + file, null);
        }
        values.clear();
        if (loaded != null) {
            values.putAll((Map<?, ?>) loaded);
        }
    }
}
