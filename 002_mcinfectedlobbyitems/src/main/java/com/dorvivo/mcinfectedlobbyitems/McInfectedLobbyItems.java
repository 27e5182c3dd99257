/*
 * Plugin entry point. On enable it checks the McInfected version, registers the listeners, writes
 * Items.yml from defaults if the file is missing, and loads the items; reload rereads the file and
 * rebuilds the item list.
 */
package com.dorvivo.mcinfectedlobbyitems;

import com.dorvivo.mcinfected.McInfected;

import me.dorvivo.bimmcore.FileManager;

import org.bukkit.plugin.java.JavaPlugin;

public class McInfectedLobbyItems extends JavaPlugin {

	private static McInfectedLobbyItems instance;
		

	public static void reload() {
		// The file is reread before the list is rebuilt, so the new Item objects read fresh
		// values.
		McInfected.getFileManager().getConfig("Items.yml").reload();
		Item.items.clear();
		Item.load();

	}

	public static McInfectedLobbyItems getInstance() {
		return instance;
	}

	
	public void onDisable() {
		instance = null;
	}

	public void onEnable() {
		// If the check fails, instance, listeners and items are all left unset.
		if (!McInfected.checkMcInfectedVersion(this, 161)) {
			return;
		}
		instance = this;

		
		getServer().getPluginManager().registerEvents(new Listeners(), this);
		if (!McInfected.getFileManager().getConfig("Items.yml").fileExists()) createItemsConfig();
		
		Item.load();

	}


	private void createItemsConfig() {
		FileManager.Config items = McInfected.getFileManager().getConfig("Items.yml");
		// Uses this plugin as the source of the default contents, then saves them to Items.yml.
		items.setResourcePlugin(this);
		items.copyDefaults(true);
		items.save();
	}



	
}
