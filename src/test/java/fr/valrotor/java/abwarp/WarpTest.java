package fr.valrotor.java.abwarp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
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

	private String say(String line) {
		server.run(line);
		return server.player.messages.get(server.player.messages.size() - 1);
	}

	private String config() throws Exception {
		return Files.readString(folder.getRoot().toPath().resolve("config.yml"));
	}

	@Test
	public void setSavesTheBlockAcrossRestarts() throws Exception {
		assertEquals("§cSpecify a name.", say("/warp set"));
		assertEquals("§cYou cannot create a warp with this name.", say("/warp set set"));
		server.run("move 3.5 70 -2.5");
		say("/warp set Hill");
		assertEquals("warps:\n  home: {world: world, x: 0, y: 65, z: 0}\n  hill: {world: world, x: 3, y: 70, z: -3}\n", config());
		server = Server.start(folder.getRoot());
		assertEquals("§6[Warp] §cThe warp §ehill §calready exists.", say("/warp set hill"));
	}

	@Test
	public void menuShowsOneEyeEveryTwoTicks() {
		server.run("/warp set hill");
		server.run("/warp");
		Inventory menu = server.player.getOpenInventory().getTopInventory();
		server.run("wait 2");
		assertEquals("§b§lHOME", menu.getItem(9).getItemMeta().getDisplayName());
		assertNull(menu.getItem(10));
		server.run("wait 2");
		assertEquals("§b§lHILL", menu.getItem(10).getItemMeta().getDisplayName());
	}

	@Test
	public void teleportEndsAtTheWarpFromOutdoorsOnly() {
		server.run("move 20 40 20");
		assertEquals("§cPlease try again in an outdoor location.", say("/warp home"));
		assertEquals("§cWarp §eNowhere §cdon't found.", say("/warp Nowhere"));
		server.run("move 20 70 20");
		server.run("/warp HOME");
		server.run("wait 60");
		assertEquals("world 20.0 70.0 20.0", server.player.getLocation().toString());
		server.run("wait 20");
		assertEquals("world 0.0 65.0 0.0", server.player.getLocation().toString());
	}

	@Test
	public void removeAndDeleteTakeTheWarpOut() throws Exception {
		assertEquals("§cSpecify a name.", say("/warp delete"));
		assertEquals("§f§aWarp deleted.", say("/warp remove HOME"));
		assertEquals("§6[Warp] §cWarp §ehome §cdon't found.", say("/warp delete home"));
		assertEquals("warps: {}\n", config());
		assertEquals("§7You can create one with §e/warp set §f<name>", say("/warp"));
	}
}
