/*
 * Drives the pluginmanager command through the stub server and checks the text it sends back. load
 * starts the stub once, so all tests share one plugin and one command, and it creates the plugins
 * folder later checked for the jar. run splits a line on single spaces and joins the sent messages
 * with newlines.
 */
package de.fenmevik.pluginmanager;

import static org.junit.Assert.*;

import java.io.File;
import java.util.StringJoiner;

import org.bukkit.Bukkit;
import org.junit.BeforeClass;
import org.junit.Test;

public class CmdTest {

	private static org.bukkit.plugin.Plugin plugin;
	private static org.bukkit.command.Command command;

	@BeforeClass
	public static void load() throws Exception {
		Bukkit.load();
		plugin = Bukkit.getPluginManager().plugins.get(0);
		command = plugin.getCommand("pluginmanager");
		new File("plugins").mkdir();
	}

	private static String run(String line) {
		StringJoiner out = new StringJoiner("\n");
		// The method reference out::add serves as the CommandSender, so each message becomes one
		// line of the result.
		command.executor.onCommand(out::add, command, "pluginmanager", line.split(" "));
		return out.toString();
	}

	@Test
	public void addpluginAndDelplugin() {
		// A file URL to pom.xml, with a leading space so it becomes the next argument.
		String url = " " + new File("pom.xml").toURI();
		assertEquals("mission failed!", run("addplugin ../x" + url));
		assertEquals("mission failed!", run("addplugin x url"));
		assertEquals("mission completed!", run("addplugin PluginManager" + url));
		assertEquals("mission completed!", run("delplugin PluginManager"));
		assertFalse(new File("plugins/PluginManager.jar").exists() || plugin.isEnabled());
	}

	@Test
	public void switchAndShowPlugin() {
		run("disableplugin PluginManager");
		assertEquals("PluginManager (version: 1.0)\nnull\n(Disabled)\nCommands: pluginmanager\nPermissions:\nmission completed!", run("getplugin PluginManager"));
		run("enableplugin PluginManager");
		assertTrue(plugin.isEnabled());
		// Reloading must install a new executor, so the old one is kept for assertNotSame.
		Object executor = command.executor;
		run("reloadplugin PluginManager");
		assertNotSame(executor, command.executor);
	}

	@Test
	public void wrongInput() {
		assertEquals("mission failed", run("getplugin x"));
		assertTrue(run("").startsWith("/pluginmanager addplugin <name> <url>\n"));
	}

}
