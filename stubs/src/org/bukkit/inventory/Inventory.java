// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] slots;
	final String title;

	public Inventory(int size, String title) { this.slots = new ItemStack[size]; this.title = title; }

	public ItemStack getItem(int slot) { return slots[slot]; }
	public void setItem(int slot, ItemStack item) { slots[slot] = item; }
	public void remove(Material type) { removeItem(new ItemStack(type, Integer.MAX_VALUE)); }

	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for(int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for(int slot = 0; slot < slots.length; slot++)
				if(slots[slot] != null && slots[slot].getType() == items[i].getType()) {
					int taken = Math.min(amount, slots[slot].getAmount());
					amount -= taken;
					slots[slot].setAmount(slots[slot].getAmount() - taken);
					slots[slot] = slots[slot].getAmount() > 0 ? slots[slot] : null;
				}
			if(amount > 0)
				left.put(i, new ItemStack(items[i].getType(), amount));
		}
		return left;
	}

	/**
	 * Lists title and filled slots as "slot: item" for tests to compare; Bukkit's text differs.
	 */
	public String toString() {
		String shown = "[menu " + title + "]";
		for(int slot = 0; slot < slots.length; slot++)
			shown += slots[slot] == null ? "" : " " + slot + ": " + slots[slot];
		return shown;
	}
}
