// Stand-in for Bukkit's Vector.
package org.bukkit.util;

public class Vector {
	/**
	 * Components are discarded here; Bukkit stores them.
	 */
	public Vector(double x, double y, double z) {}

	public Vector multiply(double factor) { return this; }
}
