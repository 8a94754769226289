// Stand-in for the Bukkit server API, for building and running this plug-in without a game server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Nested sections addressed by dotted paths, read from and written to a file as text.
 */
public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();

    public abstract void loadFromString(String contents) throws InvalidConfigurationException;

    public abstract String saveToString();

    /** Replaces what is held with the file's content. */
    public void load(File file) throws IOException, InvalidConfigurationException {
        loadFromString(Files.readString(file.toPath()));
    }

    public void load(String path) throws IOException, InvalidConfigurationException {
        load(new File(path));
    }

    public void save(String path) throws IOException {
        // Bukkit creates missing parent folders; this does not.
        Files.writeString(Path.of(path), saveToString());
    }

    /** The top-level keys; no caller asks for deeper ones. */
    public Set<String> getKeys(boolean deep) {
        // Ignores deep and returns a live view; Bukkit adds nested paths and returns a copy.
        return root.keySet();
    }

    /** Sets the value at a dotted path, making the sections on the way; null removes the key and all under it. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) {
                section.put(keys[i], new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) section.get(keys[i]);
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    /** Any stored value as text, or null when nothing is stored at the path. */
    public String getString(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null ? null : value.toString();
    }
}
