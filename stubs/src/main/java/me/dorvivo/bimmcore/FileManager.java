// Stand-in for BimmCore: the config's older name.
package me.dorvivo.bimmcore;

import java.io.File;

public class FileManager {
	public static class Config extends me.dorvivo.bimmcore.files.Config {
		public Config(File file) {
			super(file);
		}
	}
}
