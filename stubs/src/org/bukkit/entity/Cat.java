// Stand-in for Bukkit's Cat.
package org.bukkit.entity;

public class Cat extends Entity {
	public void setAware(boolean aware) {}
	public void setTarget(Entity target) {}
}
