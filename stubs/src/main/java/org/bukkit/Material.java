// Stand-in for the Bukkit server API (the Minecraft server that loads the plug-in), not the real thing.
package org.bukkit;

public enum Material {
	BONE, CLAY_BALL, DIAMOND_SWORD, IRON_SWORD, PAPER, REDSTONE_BLOCK, SKULL_ITEM, TNT
}
