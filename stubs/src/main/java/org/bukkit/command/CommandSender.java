// Stand-in for the Bukkit server API (the Minecraft server that loads the plug-in), not the real thing.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	boolean hasPermission(String permission);

	void sendMessage(String message);
}
