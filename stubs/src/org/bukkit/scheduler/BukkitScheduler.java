// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {
	final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	long tick;

	public void cancelTask(int id) { tasks.removeIf(task -> task.getTaskId() == id); }

	/**
	 * Time moves only through this call; Bukkit's scheduler ticks on its own.
	 */
	public void advance(int ticks) {
		for(int i = 0; i < ticks; i++) {
			tick++;
			for(BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks))
				if(task.next == tick && tasks.contains(task)) {
					task.next += task.period;
					if(task.period == 0)
						tasks.remove(task);
					task.run();
				}
		}
	}
}
