// Stand-in for the Bukkit API: enables and disables plug-ins and passes events to the
// @EventHandler methods of their registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Set<JavaPlugin> enabled = new HashSet<>();
	private final List<Handler> handlers = new ArrayList<>();

	public void enablePlugin(JavaPlugin plugin) {
		enabled.add(plugin);
		plugin.onEnable();
	}

	/** Unregisters the plug-in's listeners, drops its pending tasks and calls its onDisable. */
	public void disablePlugin(JavaPlugin plugin) {
		if (!enabled.remove(plugin))
			return;
		handlers.removeIf(handler -> handler.plugin == plugin);
		Bukkit.getServer().cancelTasks(plugin);
		plugin.onDisable();
	}

	/** Finds the listener's @EventHandler methods by reflection. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.add(new Handler(listener, method, plugin));
		}
	}

	/** Calls each registered handler whose parameter type takes the event. */
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (!handler.method.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (IllegalAccessException | InvocationTargetException e) {
				throw new RuntimeException("Could not pass " + event.getClass().getSimpleName(), e);
			}
		}
	}

	private static class Handler {
		final Listener listener;
		final Method method;
		final JavaPlugin plugin;

		Handler(Listener listener, Method method, JavaPlugin plugin) {
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
		}
	}
}
