// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {
	private static int lastId;
	private final int id = ++lastId;
	long next, period;

	public int getTaskId() { return id; }
	public BukkitTask runTaskLater(JavaPlugin plugin, long delay) { return runTaskTimer(plugin, delay, 0); }

	/**
	 * Scheduling the same runnable twice is not refused here; Bukkit throws IllegalStateException.
	 */
	public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.period = period;
		next = Bukkit.getScheduler().tick + Math.max(delay, 1);
		Bukkit.getScheduler().tasks.add(this);
		return this;
	}
}
