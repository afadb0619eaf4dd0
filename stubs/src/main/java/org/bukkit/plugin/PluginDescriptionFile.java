// Stand-in for the Bukkit 1.13 API, which cannot be had here: only the members that BraveNex, XMaterial and the stand-in server call.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

/** Reads the plain plugin.yml keys a server needs: name, main, version and the names under commands. */
public final class PluginDescriptionFile {
	private String name;
	private String main;
	private String version;
	private final Set<String> commands = new LinkedHashSet<>();

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		name = pluginName;
		version = pluginVersion;
		main = mainClass;
	}

	public PluginDescriptionFile(InputStream stream) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
		String section = "";
		for (String line; (line = reader.readLine()) != null;) {
			if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
			int indent = line.length() - line.replaceAll("^ +", "").length();
			String key = line.trim().split(":", 2)[0].trim();
			String value = line.contains(":") ? line.split(":", 2)[1].trim().replaceAll("^['\"]|['\"]$", "") : "";
			if (indent == 0) {
				section = key;
				if (key.equals("name")) name = value;
				else if (key.equals("main")) main = value;
				else if (key.equals("version")) version = value;
			} else if (section.equals("commands") && indent == 2) {
				commands.add(key);
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	public Set<String> getCommands() {
		return commands;
	}
}
