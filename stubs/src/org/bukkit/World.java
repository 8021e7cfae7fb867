// Stand-in for Bukkit's World.
package org.bukkit;

import org.bukkit.entity.Entity;

public class World {
	private final String name;

	public World(String name) { this.name = name; }

	public String getName() { return name; }
	/**
	 * Always 64 here, where Bukkit reads the real terrain column.
	 */
	public int getHighestBlockYAt(Location location) { return 64; }
	public void playSound(Location location, Sound sound, float volume, float pitch) {}
	public void spawnParticle(Particle particle, Location location, int count) {}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.getConstructor().newInstance();
			entity.teleport(location);
			return entity;
		} catch(ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
