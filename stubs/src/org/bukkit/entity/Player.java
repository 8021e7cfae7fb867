// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends Entity implements CommandSender {
	/**
	 * Every message is kept in order so tests can read the latest; Bukkit keeps no such list.
	 */
	public final List<String> messages = new ArrayList<String>();
	private InventoryView view;

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("> " + message);
	}

	public Spigot spigot() { return new Spigot(); }
	public void playSound(Location location, Sound sound, float volume, float pitch) {}
	public InventoryView openInventory(Inventory inventory) { return view = new InventoryView(inventory); }
	public InventoryView getOpenInventory() { return view; }

	public class Spigot {
		public void sendMessage(BaseComponent... components) { Player.this.sendMessage(BaseComponent.toLegacyText(components)); }
	}
}
