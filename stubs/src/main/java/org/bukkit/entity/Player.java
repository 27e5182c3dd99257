// Stand-in for the Bukkit API: a player with a name and an inventory.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.inventory.PlayerInventory;

public class Player {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name) {
		this.name = name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** Logs the command as a server does; the game's own commands are not rebuilt. */
	public boolean performCommand(String line) {
		Bukkit.getServer().log(name + " issued server command: /" + line);
		return true;
	}
}
