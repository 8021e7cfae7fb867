// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.potion.*;
import org.bukkit.util.Vector;

public class Entity {
	private Location location;

	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	/**
	 * Velocity, flags, passengers and potion effects do nothing here, unlike Bukkit.
	 */
	public void setVelocity(Vector velocity) {}
	public void setInvulnerable(boolean invulnerable) {}
	public void setSilent(boolean silent) {}
	public boolean setPassenger(Entity passenger) { return true; }
	public boolean addPotionEffect(PotionEffect effect) { return true; }
	public void removePotionEffect(PotionEffectType type) {}
	public void setCollidable(boolean collidable) {}
	public void setInvisible(boolean invisible) {}

	public boolean teleport(Location location) {
		this.location = location.clone();
		System.out.println(getClass().getSimpleName() + " at " + location);
		return true;
	}
}
