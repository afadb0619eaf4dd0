// Stand-in for the Bukkit 1.13 API, which cannot be had here: only the members that BraveNex, XMaterial and the stand-in server call.
package org.bukkit.command;

public interface CommandMap {
	boolean register(String fallbackPrefix, Command command);

	Command getCommand(String name);

	boolean dispatch(CommandSender sender, String commandLine);
}
