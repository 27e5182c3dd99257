/*
 * Gives the configured lobby items to players who join a lobby that is InLobby or Voting, and to
 * every player whose lobby moves back to InLobby. The items are removed from all players when a
 * lobby moves to Infecting. While a player is playing, those items can't be clicked out of place
 * in inventories, and using one runs its command.
 */
package com.dorvivo.mcinfectedlobbyitems;

import com.dorvivo.mcinfected.Events.McInfectedGameTimerEvent;
import com.dorvivo.mcinfected.Events.McInfectedPlayerJoinEvent;
import com.dorvivo.mcinfected.Events.McInfectedReloadEvent;
import com.dorvivo.mcinfected.IPlayers.IPlayer;
import com.dorvivo.mcinfected.Lobbys.Lobby;
import com.dorvivo.mcinfected.McInfected;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Listeners implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void onJoin(McInfectedPlayerJoinEvent event) {
		if (event.getLobby().getGameState() == Lobby.GameState.InLobby || event.getLobby().getGameState() == Lobby.GameState.Voting)
			giveItems(event.getPlayer().getPlayer());
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onClickInInventory(InventoryClickEvent event) {
		// The cast assumes whoever clicked is a Player.
		if (McInfected.getLobbyManager().isPlaying((Player) event.getWhoClicked())) {
			if (event.getCurrentItem() != null && event.getCurrentItem().getType() != Material.AIR) {
				// Cancelling the click keeps a lobby item from being moved.
				if (Item.getItemFromItemStack(event.getCurrentItem()) != null) {
					event.setCancelled(true);
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onClick(PlayerInteractEvent event) {
		if (McInfected.getLobbyManager().isPlaying(event.getPlayer())) {
			if (event.getItem() != null && event.getItem().getType() != Material.AIR) {
				Item item = Item.getItemFromItemStack(event.getItem());
				// Items without a Command entry are not intercepted, so using them behaves
				// normally.
				if (item != null && item.getCommand() != null) {
					// Denying both the held item and the clicked block stops the item's normal
					// effect before the command runs as the player.
					event.setCancelled(true);
					event.setUseItemInHand(Event.Result.DENY);
					event.setUseInteractedBlock(Event.Result.DENY);
					event.getPlayer().performCommand(item.getCommand());
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onMcInfectedReload(McInfectedReloadEvent event) {
		McInfectedLobbyItems.reload();
	}
	@EventHandler(priority = EventPriority.NORMAL)
	public void onTimer(McInfectedGameTimerEvent event) {
		// Only these two target states change inventories; other transitions leave the items in
		// place.
		if (event.getTo() == Lobby.GameState.Infecting) {
			for (IPlayer iPlayer : event.getLobby().getIPlayers())
				removeItems(iPlayer.getPlayer());
		}
		if (event.getTo() == Lobby.GameState.InLobby) {
			for (IPlayer iPlayer : event.getLobby().getIPlayers())
				giveItems(iPlayer.getPlayer());
		}
	}

	private void removeItems(Player player) {
		// Removes every matching stack of each configured item, and skips items the player doesn't
		// hold.
		for (Item item : Item.items)
			if (player.getInventory().contains(item.getItemStack()))
				player.getInventory().remove(item.getItemStack());
	}

	/**
	 * The placement runs one tick later on this plugin's scheduler, so getInstance must be
	 * non-null when this is called.
	 */
	private void giveItems(final Player player) {
		new BukkitRunnable() {

			public void run() {

				for (Item item : Item.items)
					if (!player.getInventory().contains(item.getItemStack()))
						player.getInventory().setItem(item.getSlot() - 1, item.getItemStack());
			}
		}.runTaskLater(McInfectedLobbyItems.getInstance(), 1L);
	}

}
