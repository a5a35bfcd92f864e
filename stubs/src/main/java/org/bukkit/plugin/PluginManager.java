// Stand-in for the server's plug-in manager.
package org.bukkit.plugin;

public class PluginManager {

	public final java.util.List<Plugin> plugins = new java.util.ArrayList<>();

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public Plugin getPlugin(String name) {
		return plugins.stream().filter(plugin -> plugin.getName().equals(name)).findFirst().orElse(null);
	}

	public void enablePlugin(Plugin plugin) {
		if (!plugin.enabled) {
			plugin.enabled = true;
			plugin.onEnable();
		}
	}

	public void disablePlugin(Plugin plugin) {
		// Only clears the flag; Bukkit also calls onDisable.
		plugin.enabled = false;
	}

}
