/*
 * Entry point that returns early when the core plugin's version check fails. Otherwise it
 * registers listeners, writes a default Items.yml when none exists and loads the items. reload
 * rereads the file and rebuilds the item list.
 */
package com.dorvivo.mcinfectedlobbyitems;

import com.dorvivo.mcinfected.McInfected;

import me.dorvivo.bimmcore.files.Config;

import org.bukkit.plugin.java.JavaPlugin;

public class McInfectedLobbyItems extends JavaPlugin {
	private static McInfectedLobbyItems instance;

	public static void reload() {
		McInfected.getFileManager().getConfig("Items.yml").reload();
		// Clearing must come before Item.load, which only appends.
		Item.items.clear();
		Item.load();
	}

	public static McInfectedLobbyItems getInstance() {
		return instance;
	}

	@Override
	public void onDisable() {
		instance = null;
	}

	@Override
	public void onEnable() {
		if (!McInfected.checkMcInfectedVersion(this, 164))
			return;
		instance = this;
		this.getServer().getPluginManager().registerEvents(new Listeners(), this);
		if (!McInfected.getFileManager().getConfig("Items.yml").fileExists())
			this.createItemsConfig();
		Item.load();
	}

	private void createItemsConfig() {
		Config items = McInfected.getFileManager().getConfig("Items.yml");
		items.setResourcePlugin(this);
		items.copyDefaults(true);
		items.save();
	}

}
