// Stand-in for McInfected: one Config per file name, for a file in McInfected's folder.
package com.dorvivo.mcinfected;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileManager {
	private final File folder;
	private final Map<String, Config> configs = new HashMap<>();

	public FileManager(File folder) {
		this.folder = folder;
	}

	public Config getConfig(String name) {
		return configs.computeIfAbsent(name, key -> new Config(new File(folder, key)));
	}

	/** McInfected's name for BimmCore's config. */
	public static class Config extends me.dorvivo.bimmcore.FileManager.Config {
		public Config(File file) {
			super(file);
		}
	}
}
