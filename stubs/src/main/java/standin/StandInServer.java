// Stand-in server: no Minecraft server runs here, so this does the host's part. It starts McInfected's
// stand-in, loads the plug-in whose plugin.yml is on the classpath, enables it, and turns each
// console line into a player's action, letting one tick pass after each line.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import com.dorvivo.mcinfected.Lobbys.Lobby;
import com.dorvivo.mcinfected.McInfected;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	/** Runs the server in the folder given, or the working folder. */
	public static void main(String[] args) throws Exception {
		run(new File(args.length > 0 ? args[0] : "."), new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	public static void run(File folder, BufferedReader in, PrintStream out) throws Exception {
		Server server = new Server(out);
		Bukkit.setServer(server);
		McInfected.start(new File(folder, "plugins/McInfected"));
		JavaPlugin plugin = load();
		Map<String, Player> players = new HashMap<>();
		// Unlike a real server, which ticks on a clock, time passes here only as one tick after
		// each console line, including lines that print the usage text.
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); server.tick()) {
			try {
				if (handle(line.trim().split("\\s+"), players, out))
					continue;
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				// a bad argument
			}
			out.println("Lines: join NAME | state InLobby|Voting|Infecting | click NAME SLOT | use NAME SLOT | inv NAME | reload | stop");
		}
		server.log("Disabling " + plugin.getClass().getSimpleName());
		server.getPluginManager().disablePlugin(plugin);
	}

	/** Loads the plug-in in a class loader of its own, as a server does, so each start is new. */
	private static JavaPlugin load() throws Exception {
		ClassLoader parent = Thread.currentThread().getContextClassLoader();
		URL yml = parent.getResource("plugin.yml");
		Map<String, Object> description;
		try (InputStream stream = yml.openStream()) {
			description = new Yaml().load(stream);
		}
		ClassLoader loader = new URLClassLoader(new URL[] {new URL(yml, ".")}, parent) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Bukkit.getServer().log("Enabling " + description.get("name") + " v" + description.get("version"));
		Bukkit.getPluginManager().enablePlugin(plugin);
		return plugin;
	}

	private static boolean handle(String[] words, Map<String, Player> players, PrintStream out) {
		Lobby lobby = McInfected.getLobbyManager().getLobby();
		Player player = words.length > 1 ? players.computeIfAbsent(words[1], Player::new) : null;
		PlayerInventory inventory = player == null ? null : player.getInventory();
		switch (words[0] + words.length) {
			case "reload1":
				McInfected.reload();
				return true;
			case "state2":
				lobby.setGameState(Lobby.GameState.valueOf(words[1]));
				return true;
			case "join2":
				lobby.join(player);
				return true;
			case "inv2":
				for (int i = 0; i < 36; i++) {
					if (inventory.getItem(i) != null)
						out.println(i + ": " + inventory.getItem(i));
				}
				return true;
			case "click3":
				InventoryClickEvent click = new InventoryClickEvent(player, inventory.getItem(Integer.parseInt(words[2])));
				Bukkit.getPluginManager().callEvent(click);
				out.println("cancelled: " + click.isCancelled());
				return true;
			case "use3":
				PlayerInteractEvent use = new PlayerInteractEvent(player, inventory.getItem(Integer.parseInt(words[2])));
				Bukkit.getPluginManager().callEvent(use);
				out.println("cancelled: " + use.isCancelled() + ", item use: " + use.useItemInHand() + ", block use: " + use.useInteractedBlock());
				return true;
			default:
				return false;
		}
	}
}
