// Stand-in for McInfected: its lobby, with a game state and the players in it.
package com.dorvivo.mcinfected;

import java.util.ArrayList;
import java.util.List;

import com.dorvivo.mcinfected.IPlayers.IPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Lobbys {
	private final Lobby lobby = new Lobby();

	public Lobby getLobby() {
		return lobby;
	}

	/** True for a player in the lobby, the only one here. */
	public boolean isPlaying(Player player) {
		return lobby.getIPlayer(player) != null;
	}

	public static class Lobby {
		public enum GameState {
			InLobby, Voting, Infecting
		}

		private GameState gameState = GameState.InLobby;
		private final List<IPlayer> iPlayers = new ArrayList<>();

		public GameState getGameState() {
			return gameState;
		}

		public List<IPlayer> getIPlayers() {
			return iPlayers;
		}

		public IPlayer getIPlayer(Player player) {
			for (IPlayer iPlayer : iPlayers) {
				if (iPlayer.getPlayer() == player)
					return iPlayer;
			}
			return null;
		}

		/** Adds the player once and raises both join events. */
		public void join(Player player) {
			IPlayer iPlayer = getIPlayer(player);
			if (iPlayer == null)
				iPlayers.add(iPlayer = new IPlayer(player));
			Bukkit.getPluginManager().callEvent(new Events.McInfectedJoinEvent(this, player));
			Bukkit.getPluginManager().callEvent(new Events.McInfectedPlayerJoinEvent(this, iPlayer));
		}

		/** Moves the lobby to another state and raises both timer events. */
		public void setGameState(GameState to) {
			gameState = to;
			Bukkit.getPluginManager().callEvent(new Events.McInfectedTimerEvent(this, to));
			Bukkit.getPluginManager().callEvent(new Events.McInfectedGameTimerEvent(this, to));
		}
	}
}
