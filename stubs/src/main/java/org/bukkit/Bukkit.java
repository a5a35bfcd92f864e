// Stand-in for the server and its console.
package org.bukkit;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	private static final PluginManager manager = new PluginManager();

	public static PluginManager getPluginManager() {
		return manager;
	}

	/**
	 * Bukkit has no load method; here each plugin.yml on the class path is loaded and enabled.
	 */
	public static void load() throws Exception {
		for (java.net.URL url : java.util.Collections.list(ClassLoader.getSystemResources("plugin.yml"))) {
			PluginDescriptionFile description = new PluginDescriptionFile(url.openStream());
			Plugin plugin = (Plugin) Class.forName((String) description.get("main")).newInstance();
			plugin.description = description;
			manager.plugins.add(plugin);
			manager.enablePlugin(plugin);
		}
	}

	public static void main(String[] args) throws Exception {
		load();
		for (java.util.Scanner in = new java.util.Scanner(System.in); in.hasNextLine();) {
			String[] words = in.nextLine().split(" +");
			for (Plugin plugin : manager.plugins) {
				org.bukkit.command.Command command = plugin.getCommand(words[0]);
				if (plugin.enabled && command != null) {
					command.executor.onCommand(System.out::println, command, words[0], java.util.Arrays.copyOfRange(words, 1, words.length));
				}
			}
		}
	}

}
