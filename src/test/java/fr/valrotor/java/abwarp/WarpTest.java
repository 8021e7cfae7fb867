/*
 * Drives the plugin end to end: each test starts a fresh server on an empty temporary folder,
 * which enables Main, puts the player at 0 65 0 and saves a warp named home there. Tests then feed
 * console lines and check the last chat message, config.yml, the player's position or an
 * inventory's text.
 */
package fr.valrotor.java.abwarp;

import static org.junit.Assert.*;

import fr.valrotor.java.abwarp.warps.*;

import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.entity.Cat;
import org.bukkit.inventory.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class WarpTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	@Before
	public void start() throws Exception {
		server = Server.start(folder.getRoot());
		server.run("/warp set home");
	}

	/**
	 * Returns the newest message so far; a line that sends none yields an older one.
	 */
	private String say(String line) {
		server.run(line);
		return server.player.messages.get(server.player.messages.size() - 1);
	}

	private String config() throws Exception {
		return Files.readString(folder.getRoot().toPath().resolve("config.yml"));
	}

	private String where() {
		return server.player.getLocation().toString();
	}

	@Test
	public void setSavesTheBlockAcrossRestarts() throws Exception {
		assertEquals("§cSpecify a name.", say("/warp set"));
		assertEquals("§cYou cannot create a warp with this name.", say("/warp set set"));
		assertEquals("§cYou cannot create a warp with this name.", say("/warp set a.b"));
		server.run("move 3.5 70 -2.5");
		server.run("/warp set Hill");
		// The name is stored lower-cased at block coordinates: 3.5 floors to 3 and -2.5 to -3.
		assertTrue(config().endsWith("  hill: {world: world, x: 3, y: 70, z: -3}\n"));
		// A second server on the same folder must read the warp back from config.yml.
		server = Server.start(folder.getRoot());
		assertTrue(say("/warp set hill").endsWith("already exists."));
	}

	@Test
	public void menuShowsOneEyeEveryTwoTicks() {
		server.run("/warp set hill");
		server.run("/warp");
		// Keeps the first menu; the asserts show it still filling after /warp runs again.
		Inventory menu = server.player.getOpenInventory().getTopInventory();
		server.run("wait 1");
		server.run("/warp");
		server.run("wait 1");
		// Two ticks in, only slot 9 holds an eye; two ticks later slot 10 shows the next warp with
		// amount 2.
		assertEquals("[menu Warps] 9: ENDER_EYE x1 §b§lHOME", menu.toString());
		server.run("wait 2");
		assertTrue(menu.toString().endsWith("10: ENDER_EYE x2 §b§lHILL"));
	}

	@Test
	public void teleportEndsAtTheWarpFromOutdoorsOnly() {
		server.run("move 9 40 9");
		// getHighestBlockYAt gives 64 here, so y 40 counts as indoors and y 70 as outdoors.
		assertEquals("§cPlease try again in an outdoor location.", say("/warp home"));
		assertEquals("§cWarp §eNowhere §cdon't found.", say("/warp Nowhere"));
		server.run("move 9 70 9");
		server.run("/warp HOME");
		// Sixty ticks after the command the player has not moved; by seventy they stand at home.
		server.run("wait 60");
		assertEquals("world 9.0 70.0 9.0", where());
		server.run("wait 10");
		assertEquals("world 0.0 65.0 0.0", where());
	}

	@Test
	public void removeAndDeleteTakeTheWarpOut() throws Exception {
		assertEquals("§cSpecify a name.", say("/warp delete"));
		// Remove and delete are both accepted, and names match regardless of case.
		assertEquals("§f§aWarp deleted.", say("/warp remove HOME"));
		assertTrue(say("/warp delete home").endsWith("§ehome §cdon't found."));
		assertEquals("warps: {}\n", config());
		assertEquals("§7You can create one with §e/warp set §f<name>", say("/warp"));
	}

	@Test
	public void walkToWarpSpawnsACatHereAndAStandAtTheWarp() {
		server.run("move 9 70 9");
		Warp warp = Main.getInstance().getWarp();
		warp.walkToWarp(server.player, "home");
		// One Cat appears at the player, mapped to an entity standing at the warp.
		Cat cat = warp.getTransporters().keySet().iterator().next();
		assertEquals("world 9.0 70.0 9.0", cat.getLocation().toString());
		assertEquals("world 0.0 65.0 0.0", warp.getTransporters().get(cat).getLocation().toString());
	}

	@Test
	public void removeItemsTakesOnlyThatType() {
		Inventory bag = Bukkit.createInventory(null, 9, "Bag");
		bag.setItem(0, new ItemStack(Material.STONE, 5));
		bag.setItem(1, new ItemStack(Material.ENDER_EYE));
		bag.setItem(2, new ItemStack(Material.STONE, 5));
		assertEquals(-1, Teleporter.removeItems(null, Material.STONE, 1));
		assertEquals(-1, Teleporter.removeItems(bag, null, 1));
		assertEquals(-1, Teleporter.removeItems(bag, Material.STONE, 0));
		// Seven stones come from all 5 in slot 0 and 2 from slot 2, leaving 3.
		assertEquals(0, Teleporter.removeItems(bag, Material.STONE, 7));
		assertEquals("[menu Bag] 1: ENDER_EYE x1 null 2: STONE x3 null", bag.toString());
		assertEquals(0, Teleporter.removeItems(bag, Material.STONE, Integer.MAX_VALUE));
		assertEquals("[menu Bag] 1: ENDER_EYE x1 null", bag.toString());
	}

	@Test
	public void saveAllWarpsWritesTheLoadedWarpsAsAMap() throws Exception {
		Warp warp = Main.getInstance().getWarp();
		warp.loadWarps();
		warp.saveAllWarps();
		// saveAllWarps writes each Location as world plus double coordinates, unlike set's block
		// numbers.
		assertEquals("warps:\n  home: {world: world, x: 0.0, y: 65.0, z: 0.0}\n", config());
		assertEquals(65, warp.getWarps().get("home").getBlockY());
	}
}
