// Stand-in for the server's description of a plug-in: its plugin.yml.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.permissions.Permission;

public class PluginDescriptionFile extends HashMap<String, Object> {

	public PluginDescriptionFile(java.io.InputStream in) {
		super(new org.yaml.snakeyaml.Yaml().<Map<String, Object>>load(in));
	}

	public String getVersion() {
		// A missing version gives "null" here; Bukkit rejects such a description.
		return "" + get("version");
	}

	public String getWebsite() {
		return (String) get("website");
	}

	public Map<String, Object> getCommands() {
		return (Map<String, Object>) getOrDefault("commands", new HashMap<>());
	}

	public List<Permission> getPermissions() {
		List<Permission> list = new java.util.ArrayList<>();
		((Map<String, Map>) getOrDefault("permissions", new HashMap<>())).forEach((key, value) -> list.add(new Permission(key, (String) value.get("description"))));
		return list;
	}

}
