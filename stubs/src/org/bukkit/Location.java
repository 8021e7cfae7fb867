// Stand-in for Bukkit's Location.
package org.bukkit;

import java.util.*;

public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	public World getWorld() { return world; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
	public Location clone() { return new Location(world, x, y, z); }
	/**
	 * Only world and coordinates are written, where Bukkit also writes yaw and pitch.
	 */
	public Map<String, Object> serialize() { return new TreeMap<String, Object>(Map.of("world", world.getName(), "x", x, "y", y, "z", z)); }
	public String toString() { return world.getName() + " " + x + " " + y + " " + z; }
}
