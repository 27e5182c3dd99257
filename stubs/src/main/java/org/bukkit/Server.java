// Stand-in for the Minecraft server: its plugin manager, its log and a tick counter that runs
// the tasks that fall due.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream log;
	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	public Server(PrintStream log) {
		this.log = log;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void log(String line) {
		log.println("[Server] " + line);
	}

	public void schedule(JavaPlugin plugin, Runnable runnable, long delay) {
		tasks.add(new Task(plugin, runnable, tick + delay));
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}

	/** Lets one tick pass and runs the tasks due by then. */
	public void tick() {
		tick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.due <= tick && tasks.remove(task))
				task.runnable.run();
		}
	}

	private static class Task {
		final JavaPlugin plugin;
		final Runnable runnable;
		final long due;

		Task(JavaPlugin plugin, Runnable runnable, long due) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.due = due;
		}
	}
}
