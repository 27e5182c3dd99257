// Stand-in for McInfected: the events it raises. Older plug-ins hear the join and timer events
// under their first names, newer ones under the later names.
package com.dorvivo.mcinfected;

import com.dorvivo.mcinfected.IPlayers.IPlayer;
import com.dorvivo.mcinfected.Lobbys.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class Events {
	public static class McInfectedReloadEvent extends Event {
	}

	public abstract static class LobbyEvent extends Event {
		private final Lobby lobby;

		LobbyEvent(Lobby lobby) {
			this.lobby = lobby;
		}

		public Lobby getLobby() {
			return lobby;
		}
	}

	public static class McInfectedJoinEvent extends LobbyEvent {
		private final Player player;

		public McInfectedJoinEvent(Lobby lobby, Player player) {
			super(lobby);
			this.player = player;
		}

		public Player getPlayer() {
			return player;
		}
	}

	public static class McInfectedPlayerJoinEvent extends LobbyEvent {
		private final IPlayer player;

		public McInfectedPlayerJoinEvent(Lobby lobby, IPlayer player) {
			super(lobby);
			this.player = player;
		}

		public IPlayer getPlayer() {
			return player;
		}
	}

	/** Neither timer event extends the other, so a part hears a state change once. */
	public abstract static class StateEvent extends LobbyEvent {
		private final Lobby.GameState to;

		StateEvent(Lobby lobby, Lobby.GameState to) {
			super(lobby);
			this.to = to;
		}

		public Lobby.GameState getTo() {
			return to;
		}
	}

	public static class McInfectedTimerEvent extends StateEvent {
		public McInfectedTimerEvent(Lobby lobby, Lobby.GameState to) {
			super(lobby, to);
		}
	}

	public static class McInfectedGameTimerEvent extends StateEvent {
		public McInfectedGameTimerEvent(Lobby lobby, Lobby.GameState to) {
			super(lobby, to);
		}
	}
}
