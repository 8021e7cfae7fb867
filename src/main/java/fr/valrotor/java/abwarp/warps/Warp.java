/*
 * Keeps warp points in the plugin's config under "warps.<name>" as a world name and block x/y/z,
 * and mirrors them in the in-memory warps map that loadWarps rebuilds. saveWarp and removeWarp
 * write the config and save it. open rebuilds the map and then fills a chest menu item by item on
 * a schedule. teleportToWarp and walkToWarp read coordinates straight from the config and hand the
 * player either to a Teleporter or to a mounted cat that is steered toward an invisible armor
 * stand.
 */
package fr.valrotor.java.abwarp.warps;

import fr.valrotor.java.abwarp.Main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Cat;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Warp {

	private Inventory inv;

	/**
	 * Cache of name to Location. It is only as fresh as the last loadWarps call, which is why
	 * saveWarp and open reload it first.
	 */
	private HashMap<String, Location> warps;
	private int total;

	/**
	 * Pairs each carrier cat spawned by walkToWarp with its destination stand, so that other code
	 * can find and handle both entities together.
	 */
	private HashMap<Cat, ArmorStand> transporters = new HashMap<Cat, ArmorStand>();

	public HashMap<Cat, ArmorStand> getTransporters() {
		return this.transporters;
	}

	public Warp() {
		Main.getInstance().saveDefaultConfig();
		warps = new HashMap<String, Location>();
		loadWarps();
		inv = Bukkit.createInventory(null, 9*3, "Warps");
		total = 0;
	}

	/**
	 * Returns the raw "warps" value cast to a map only when it is stored as a HashMap; in every
	 * other case the result is a new, empty map.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, Location> getWarps() {
		HashMap<String, Location> res = new HashMap<String, Location>();
		if(Main.getInstance().getConfig().contains("warps") && Main.getInstance().getConfig().get("warps") instanceof HashMap) {
			res = (HashMap<String, Location>) Main.getInstance().getConfig().get("warps");
			if(res == null) {
				Bukkit.broadcastMessage("Dont found warps");
				return res;
			}
		}
		return res;
	}

	public void saveWarp(Player p, String name) {
		// Dots are Bukkit config path separators, so a name containing one would be stored as
		// nested sections instead of a single warp key.
		if(name.equalsIgnoreCase("set") || name.contains(".")) {
			p.sendMessage("§cYou cannot create a warp with this name.");
			return;
		}
		loadWarps();
		if(warps.containsKey(name)) {
			p.sendMessage(Main.prefix + "§cThe warp §e" + name + " §calready exists.");
			return;
		}
		// The 36-warp cap matches the menu: 36 items fill slots 9 to 44, and open grows the
		// inventory to 54 slots once there are more than 27 warps.
		if(Main.getInstance().getWarp().warps.size()>= 9*4) {
			p.sendMessage("§cYou can't create more warp. (Limit: 36)");
			return;
		}
		if(Main.getInstance().getConfig().getConfigurationSection("warps") == null){
			Main.getInstance().getConfig().createSection("warps");
		}
		ConfigurationSection tmp = Main.getInstance().getConfig().getConfigurationSection("warps").createSection(name);
		tmp.set(".world", p.getWorld().getName());
		tmp.set(".x", p.getLocation().getBlockX());
		tmp.set(".y", p.getLocation().getBlockY());
		tmp.set(".z", p.getLocation().getBlockZ());

		// The config is saved before the confirmation is sent, so a new warp survives a restart as
		// soon as the player is told it exists.
		Main.getInstance().saveConfig();

		TextComponent success = new TextComponent("§aWarp created : ");
		TextComponent details = new TextComponent("§e§l" + name + " §r§7-> §f[§7x:§e" + p.getLocation().getBlockX() + "§7, §7y:§e" + p.getLocation().getBlockY() + "§7, §7z:§e" + p.getLocation().getBlockZ() + "§f]");
		details.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§eCLICK HERE TO VIEW YOUR WARP").create()));
		// Clicking the coordinates runs the bare /warp command, which opens the menu.
		details.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/warp"));
		p.spigot().sendMessage(new BaseComponent[] {success, details});
	}

	public void removeWarp(Player p, String name) {
		if(!Main.getInstance().getConfig().contains("warps." + name)) {
			p.sendMessage(Main.prefix + "§cWarp §e" + name + " §cdon't found.");
			return;
		}
		Main.getInstance().getConfig().set("warps." + name, null);
		Main.getInstance().saveConfig();
		TextComponent success = new TextComponent("§aWarp deleted.");
		p.spigot().sendMessage(success);
		// Reloads afterward so the cached map no longer holds the removed name.
		loadWarps();
	}

	public void saveAllWarps() {
		Main.getInstance().getConfig().set("warps", warps);
		Main.getInstance().saveConfig();
	}

	/**
	 * When there is no "warps" key it returns before clearing, so the map keeps whatever it held
	 * before.
	 */
	public void loadWarps() {
		if(!Main.getInstance().getConfig().contains("warps"))
			return;
		warps.clear();
		for (final String region : Main.getInstance().getConfig().getConfigurationSection("warps").getKeys(false)) {
			String world = Main.getInstance().getConfig().getString("warps." + region+".world");
			int x =Main.getInstance().getConfig().getInt("warps." + region+".x");
			int y =Main.getInstance().getConfig().getInt("warps." + region+".y");
			int z =Main.getInstance().getConfig().getInt("warps." + region+".z");
			// Coordinates are stored as whole blocks, so every warp location is rebuilt at an
			// integer block position.
			warps.put(region,  new Location(Bukkit.getWorld(world), x, y, z));
		}		
	}

	/**
	 * Reads coordinates directly from the config instead of the cached map. The Teleporter
	 * constructor starts the whole sequence, or refuses when the player is under cover.
	 */
	public void teleportToWarp(Player p, String region) {
		String world = Main.getInstance().getConfig().getString("warps." + region+".world");
		int x =Main.getInstance().getConfig().getInt("warps." + region+".x");
		int y =Main.getInstance().getConfig().getInt("warps." + region+".y");
		int z =Main.getInstance().getConfig().getInt("warps." + region+".z");
		Location loc = new Location(Bukkit.getWorld(world), x, y, z);
		new Teleporter(p,loc);
	}
	/**
	 * Size is 27, plus 18 for more than 18 warps and plus 9 more for more than 27. For example, 19
	 * warps need slots 9 to 27, so the menu grows to 45 slots; 28 warps need slot 36, so it grows
	 * to 54.
	 */
	public void open(Player p) {
		int pos = 9;
		int amount = 1;
		int size = (9*3);
		loadWarps();
		if(warps == null || warps.size() == 0) {
			p.sendMessage("§cThere are no warp.");
			p.sendMessage("§7You can create one with §e/warp set §f<name>");
			return;
		}if(warps.size() >= (9*2)+1) {
			size+=(9*2);
		}
		if(warps.size() >= (9*3)+1) {
			size+=9;
		}
		inv = Bukkit.createInventory(null, size, "Warps");
		p.openInventory(inv);
		p.playSound(p.getLocation(), Sound.BLOCK_SHULKER_BOX_OPEN, 0.6F, 0.6F);
		ArrayList<ItemStack> regions = new ArrayList<ItemStack>();
		for (final String region : Main.getInstance().getConfig().getConfigurationSection("warps").getKeys(false)) {
			// The count check stops the loop once every cached warp has an item, even if the
			// config section lists more keys.
			if(amount > warps.size())
				break;
			ItemStack is = new ItemStack(Material.ENDER_EYE);
			ItemMeta im = is.getItemMeta();
			// pos starts at 9, so each eye's stack size is its 1-based position in the menu: 1, 2,
			// 3 and so on.
			is.setAmount(pos-8);
			im.setDisplayName("§b§l" + region.toUpperCase());
			im.setLore(Arrays.asList("", "§7Click here to teleport to §e" + region.toUpperCase(), ""));
			is.setItemMeta(im);
			pos++;
			amount++;	
			regions.add(is);
		}
		int cpt = 0;
		// Items appear one at a time at 2, 4, 6 and more ticks, each with a click sound, which
		// gives the menu its filling effect.
		long time = 2;
		for(ItemStack is : regions) {
			setItemtoInv(is, cpt, p, time);
			time += 2;
			cpt++;
		}

	}
	public void setItemtoInv(ItemStack is, int pos, Player p, long time) {
		// Copies the current inventory into a local, so a later open that replaces inv does not
		// redirect items that are already scheduled.
		Inventory menu = inv;
		new BukkitRunnable() { 
			@Override
			public void run() {
				// Row 0 stays empty; items start at slot 9, the first slot of the second row.
				menu.setItem((9*1)+ pos, is);
				p.playSound(p.getLocation(), Sound.BLOCK_WOODEN_BUTTON_CLICK_ON, 0.6F, 0.6F);
			}
		}.runTaskLater(Main.getInstance(), time);
	}

	public void walkToWarp(Player p, String region) {
		Cat train = p.getWorld().spawn(p.getLocation(), Cat.class);

		String world = Main.getInstance().getConfig().getString("warps." + region+".world");
		int x =Main.getInstance().getConfig().getInt("warps." + region+".x");
		int y =Main.getInstance().getConfig().getInt("warps." + region+".y");
		int z =Main.getInstance().getConfig().getInt("warps." + region+".z");

		Location destination = new Location(Bukkit.getWorld(world), x, y, z);

		// The invisible stand at the destination is the cat's target, and the carrier cat is given
		// a long, strong jump boost for the trip.
		ArmorStand target = p.getWorld().spawn(destination, ArmorStand.class);
		target.setInvisible(true);

		train.setAware(true);
		train.setPassenger(p);
		train.setInvulnerable(true);
		train.setSilent(true);
		train.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 25555, 5));
		train.setTarget(target);
		transporters.put(train, target);
	}

}
