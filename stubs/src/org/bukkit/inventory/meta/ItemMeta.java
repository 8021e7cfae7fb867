// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	private String displayName;

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { this.displayName = name; }
	/**
	 * Lore is discarded here; Bukkit stores it.
	 */
	public void setLore(List<String> lore) {}
}
