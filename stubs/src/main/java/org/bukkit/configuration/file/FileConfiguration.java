// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The top-level keys of a bundled YAML file, with those of a file on disk over them. */
public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    public FileConfiguration(URL defaults, File file) {
        try {
            if (defaults != null) {
                read(defaults.openStream());
            }
            if (file.exists()) {
                read(new FileInputStream(file));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    private void read(InputStream in) throws IOException {
        try (in) {
            Map<String, Object> map = new Yaml().load(in);
            if (map != null) {
                values.putAll(map);
            }
        }
    }
}
