// Stand-in for Bukkit's InventoryView.
package org.bukkit.inventory;

public class InventoryView {
	private final Inventory top;

	/**
	 * Bukkit has no such constructor.
	 */
	public InventoryView(Inventory top) { this.top = top; }

	public Inventory getTopInventory() { return top; }
}
