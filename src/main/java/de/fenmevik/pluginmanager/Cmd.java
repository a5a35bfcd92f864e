/*
 * Runs the pluginmanager command. Three arguments download a jar from a URL into the plugins
 * folder. Two arguments first check the name against the loaded plugins, then delete, reload,
 * disable, enable or describe that plugin through the server's plugin manager. Any other count
 * prints usage lines. Every path returns true, so the server never adds its own usage message.
 */
package de.fenmevik.pluginmanager;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class Cmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//1. 	/pluginmanager addplugin <Name> <URL>				beispiel: /pluginmanager addplugin AntiBot http://...
		//2.	/pluginmanager delplugin <Name>						beispiel: /pluginmanager delplugin AntiBot
		//3.	/pluginmanager reloadplugin <Name>					beispiel: /pluginmanager reloadplugin AntiBot
		//4.	/pluginmanager disableplugin <Name>					beispiel: /pluginmanager disableplugin AntiBot
		//5.	/pluginmanager enableplugin <Name>					beispiel: /pluginmanager enableplugin AntiBot
		//6.	/pluginmanager getplugin <Name>						beispiel: /pluginmanager getplugin AntiBot

		if (args.length == 3) {
			
			//1.
			if (args[0].equalsIgnoreCase("addplugin")) {
				try {
					// A malformed URL throws here and is reported as a failure by the catch below.
					URL website = new URL(args[2]);
					// Canonical forms resolve ".." and links, so a name like "../x" lands outside
					// plugins and fails the prefix check.
					File pluginDir = new File("plugins").getCanonicalFile();
					File target = new File(pluginDir, args[1] + ".jar").getCanonicalFile();
					if (!target.toPath().startsWith(pluginDir.toPath()) || target.equals(pluginDir)) {
						throw new java.io.IOException("invalid plugin name");
					}
					try (java.io.InputStream in = website.openStream()) {
						// An existing jar of the same name is overwritten; the new file is only
						// written, not loaded.
						Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
					sender.sendMessage("mission completed!");
				} catch (Exception e) {
					// Any failure here gets the same reply: URL parsing, the path check, the
					// network or the disk.
					sender.sendMessage("mission failed!");
				}				
			}			
		}
		else if(args.length == 2) {
			
			// The name match is case-sensitive, unlike the subcommand, so "antibot" fails when the
			// plugin is registered as "AntiBot".
			ArrayList<String> plugins = new ArrayList<String>();
			for(Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
				plugins.add(plugin.getName());
			}
			if(plugins.contains(args[1])) {			
				
				//2.
				if (args[0].equalsIgnoreCase("delplugin")) {
					// The plugin is stopped before its jar is removed.
					Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(args[1]));

					// Only "<name>.jar" is tried, so a jar under another file name reports failure
					// while the plugin stays disabled.
					sender.sendMessage(new File("plugins", args[1] + ".jar").delete() ? "mission completed!" : "mission failed!");
				}

				//3.
				if (args[0].equalsIgnoreCase("reloadplugin")) {
					// The same loaded instance is disabled and then enabled, so the jar on disk is
					// not read again.
					Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(args[1]));
					Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin(args[1]));	
					
					sender.sendMessage("mission completed!");				
				}
				
				//4.
				if (args[0].equalsIgnoreCase("disableplugin")) {
					Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(args[1]));					

					sender.sendMessage("mission completed!");				
				}
				
				//5.
				if (args[0].equalsIgnoreCase("enableplugin")) {

					Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin(args[1]));

					sender.sendMessage("mission completed!");				
				}
				
				//6.
				if (args[0].equalsIgnoreCase("getplugin")) {
					// Never null here, since the name passed the loaded-plugin check.
					Plugin pl = Bukkit.getPluginManager().getPlugin(args[1]);
					
					String name = pl.getName();
					PluginDescriptionFile dis = pl.getDescription();
					String v = dis.getVersion();
					String web = dis.getWebsite();
					boolean enable = pl.isEnabled();
					
					String commands = "Commands:";
					for(String command : dis.getCommands().keySet()) {
						commands += " " + command;
					}

					String perms = "Permissions:";
					for(Permission perm : dis.getPermissions()) {
						perms += " " + perm.getName()  + ": " + perm.getDescription();
					}
					
					sender.sendMessage(name + " (version: " + v + ")");
					sender.sendMessage(web);
					if(!enable) {
						sender.sendMessage("(Disabled)");
					}
					sender.sendMessage(commands);
					sender.sendMessage(perms);
					sender.sendMessage("mission completed!");
					// An unknown subcommand with a valid name gets no reply.
					return true;
				}
				
			} else {
				sender.sendMessage("mission failed");
				return true;
			}
		}
		else {
			// Printed for every argument count other than two or three, including none.
			sender.sendMessage("/pluginmanager addplugin <name> <url>");
			sender.sendMessage("/pluginmanager delplugin <name>");			
			sender.sendMessage("/pluginmanager reloadplugin <name>");
			sender.sendMessage("/pluginmanager disableplugin <name>");
			sender.sendMessage("/pluginmanager enableplugin <name>");
		}
		
		return true;
	}

}
