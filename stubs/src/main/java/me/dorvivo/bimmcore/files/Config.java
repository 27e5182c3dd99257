// Stand-in for BimmCore: a YAML file and the configuration read from it.
package me.dorvivo.bimmcore.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Config {
	private final File file;
	private Map<String, Object> values;
	private JavaPlugin resourcePlugin;

	public Config(File file) {
		this.file = file;
		reload();
	}

	public ConfigurationSection get() {
		return new ConfigurationSection(values);
	}

	public boolean fileExists() {
		return file.exists();
	}

	/** Reads the file again; an absent file reads as empty. */
	public void reload() {
		values = file.exists() ? read(() -> new FileInputStream(file)) : new LinkedHashMap<>();
	}

	public void save() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, writer);
		} catch (Exception e) {
			throw new IllegalStateException("Could not save " + file, e);
		}
	}

	public void setResourcePlugin(JavaPlugin plugin) {
		resourcePlugin = plugin;
	}

	/** Copies each value of the plug-in's resource of the same name that the config lacks. */
	public void copyDefaults(boolean copy) {
		if (!copy)
			return;
		ConfigurationSection defaults = new ConfigurationSection(read(() -> resourcePlugin.getResource(file.getName())));
		for (String path : defaults.getKeys(true)) {
			if (!(defaults.get(path) instanceof Map) && get().get(path) == null)
				get().set(path, defaults.get(path));
		}
	}

	private static Map<String, Object> read(Callable<InputStream> source) {
		try (InputStream in = source.call()) {
			Map<String, Object> map = new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		} catch (Exception e) {
			throw new IllegalStateException("Could not read YAML", e);
		}
	}
}
