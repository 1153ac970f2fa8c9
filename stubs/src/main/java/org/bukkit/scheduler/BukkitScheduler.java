// Stand-in for the Bukkit server API (the Minecraft server that loads the plug-in), not the real thing.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	/** Tasks by the tick they fall due at. */
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	private long tick;
	private int lastId;

	/** Runs the task once, delay ticks from now, and at the next tick at the soonest. */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(tick + Math.max(delay, 1), due -> new ArrayList<>()).add(task);
		return ++lastId;
	}

	/** Lets ticks pass one at a time, running the tasks of each in the order they were scheduled. */
	public void passTicks(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			List<Runnable> due = tasks.remove(++tick);
			if (due != null) due.forEach(Runnable::run);
		}
	}
}
