/*
 * Registers Cmd as the executor of the pluginmanager command on enable.
 */
package de.fenmevik.pluginmanager;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {		
		getCommand("pluginmanager").setExecutor(new Cmd());
	}

}
