// Stand-in for the Bukkit server API (the Minecraft server that loads the plug-in), not the real thing.
package org.bukkit.entity;

public interface Player extends HumanEntity {
	/** Sends chat JSON as it is. */
	void sendRawMessage(String json);
}
