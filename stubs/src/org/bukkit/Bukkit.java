// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.*;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	public static PluginCommand getPluginCommand(String name) { return server.commands.computeIfAbsent(name, key -> new PluginCommand()); }
	public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
	public static int broadcastMessage(String message) { server.player.sendMessage(message); return 1; }
	/**
	 * The owner is ignored here; Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(size, title); }
}
