// Stand-in for the Bukkit server API (the Minecraft server that loads the plug-in), not the real thing.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
