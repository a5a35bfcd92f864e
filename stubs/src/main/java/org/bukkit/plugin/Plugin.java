// Stand-in for the server's plug-in.
package org.bukkit.plugin;

import org.bukkit.command.Command;

/**
 * Unlike Bukkit's Plugin interface, an abstract class with public state.
 */
public abstract class Plugin {

	public PluginDescriptionFile description;
	public boolean enabled;
	private final java.util.Map<String, Command> commands = new java.util.HashMap<>();

	public void onEnable() {
	}

	public Command getCommand(String name) {
		return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
	}

	public String getName() {
		return (String) description.get("name");
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public boolean isEnabled() {
		return enabled;
	}

}
