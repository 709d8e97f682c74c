// Stand-in for Bukkit's plugin base class, which here is also its config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    File configFile;
    Map<String, Object> values;

    public void load(File dataFolder) throws IOException {
        configFile = new File(dataFolder, "config.yml");
        values = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        if (configFile.exists()) {
            values.putAll(new Yaml().load(new FileReader(configFile)));
        }
    }

    public void onEnable() {}
    public void onDisable() {}
    public JavaPlugin getConfig() { return this; }
    public JavaPlugin options() { return this; }
    /**
     * No-op; load already merges defaults.
     */
    public void copyDefaults(boolean copy) {}

    public int getInt(String path) { return (int) getDouble(path); }
    /**
     * A missing key throws; Bukkit returns 0.
     */
    public double getDouble(String path) { return ((Number) values.get(path)).doubleValue(); }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            Files.write(configFile.toPath(), new Yaml().dumpAsMap(values).getBytes());
        } catch (IOException e) {
            // Throws, unlike Bukkit, which logs the failure.
            throw new UncheckedIOException(e);
        }
    }
}
