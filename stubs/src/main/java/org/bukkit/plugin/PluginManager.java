// Stand-in for the Bukkit API: enables and disables plug-ins and passes events to the
// @EventHandler methods of their registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Set<JavaPlugin> enabled = new HashSet<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public void enablePlugin(JavaPlugin plugin) {
		enabled.add(plugin);
		plugin.onEnable();
	}

	/** Unregisters the plug-in's listeners, drops its pending tasks and calls its onDisable. */
	public void disablePlugin(JavaPlugin plugin) {
		if (!enabled.remove(plugin))
			return;
		listeners.values().removeIf(owner -> owner == plugin);
		Bukkit.getServer().cancelTasks(plugin);
		plugin.onDisable();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	/** Calls each registered handler whose parameter type takes the event. */
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners.keySet())) {
			for (Method method : listener.getClass().getMethods()) {
				if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event))
					continue;
				try {
					method.invoke(listener, event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					throw new RuntimeException("Could not pass " + event.getClass().getSimpleName(), e);
				}
			}
		}
	}
}
