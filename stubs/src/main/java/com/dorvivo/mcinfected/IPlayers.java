// Stand-in for McInfected: a player as the game knows it.
package com.dorvivo.mcinfected;

import org.bukkit.entity.Player;

public class IPlayers {
	public static class IPlayer {
		private final Player player;

		public IPlayer(Player player) {
			this.player = player;
		}

		public Player getPlayer() {
			return player;
		}
	}
}
