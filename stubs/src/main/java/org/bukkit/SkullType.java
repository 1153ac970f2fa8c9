// Stand-in for the Bukkit server API (the Minecraft server that loads the plug-in), not the real thing.
package org.bukkit;

/**
 * The ordinal is the skull item's data value, so PLAYER stays at 3.
 */
public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER
}
