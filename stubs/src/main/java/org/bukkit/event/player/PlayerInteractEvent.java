// Stand-in for the Bukkit API: a player's use of the item in hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {
	private final Player player;
	private final ItemStack item;
	private boolean cancelled;
	private Result useItemInHand = Result.DEFAULT;
	private Result useInteractedBlock = Result.DEFAULT;

	public PlayerInteractEvent(Player player, ItemStack item) {
		this.player = player;
		this.item = item;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemStack getItem() {
		return item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * This only sets a flag, while Bukkit's setCancelled also sets both use results to DENY.
	 */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public Result useItemInHand() {
		return useItemInHand;
	}

	public void setUseItemInHand(Result useItemInHand) {
		this.useItemInHand = useItemInHand;
	}

	public Result useInteractedBlock() {
		return useInteractedBlock;
	}

	public void setUseInteractedBlock(Result useInteractedBlock) {
		this.useInteractedBlock = useInteractedBlock;
	}
}
