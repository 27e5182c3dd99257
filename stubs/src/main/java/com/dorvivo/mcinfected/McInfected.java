// Stand-in for McInfected, the game that the plug-in extends: its files, its lobbies, its version
// check and its reload. The running version is the setting mcinfected.version, 1.6.4 when unset.
package com.dorvivo.mcinfected;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class McInfected {
	private static String version;
	private static FileManager fileManager;
	private static Lobbys lobbyManager;

	/** Starts McInfected with its folder and one lobby. */
	public static void start(File folder) {
		version = System.getProperty("mcinfected.version", "1.6.4");
		fileManager = new FileManager(folder);
		lobbyManager = new Lobbys();
		Bukkit.getServer().log("[McInfected] Enabling McInfected v" + version);
	}

	public static FileManager getFileManager() {
		return fileManager;
	}

	public static Lobbys getLobbyManager() {
		return lobbyManager;
	}

	/** True when the running version read as digits ("1.6.4" is 164) is at least required. */
	public static boolean checkMcInfectedVersion(JavaPlugin plugin, int required) {
		if (Integer.parseInt(version.replaceAll("\\D", "")) >= required)
			return true;
		Bukkit.getServer().log(plugin.getClass().getSimpleName() + " needs McInfected "
				+ String.join(".", String.valueOf(required).split("")) + " or newer, not " + version);
		return false;
	}

	public static void reload() {
		Bukkit.getPluginManager().callEvent(new Events.McInfectedReloadEvent());
	}
}
