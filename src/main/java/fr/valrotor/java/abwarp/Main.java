/*
 * Plugin entry point: on enable it keeps itself for getInstance, builds the one Warp that getWarp
 * hands out, and sends the warp command to a WarpCmd.
 */
package fr.valrotor.java.abwarp;

import fr.valrotor.java.abwarp.commands.WarpCmd;
import fr.valrotor.java.abwarp.warps.Warp;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static String prefix = "§6[Warp] ";

	private static Main instance;
	private Warp warp;

	@Override
	public void onEnable() {
		instance = this;
		warp = new Warp();
		getCommand("warp").setExecutor(new WarpCmd());
	}

	public static Main getInstance() {
		return instance;
	}

	public Warp getWarp() {
		return warp;
	}

	public void createHelix(Location loc, Particle particle) {
		// Plots about 30 points rising 3 blocks at radius 1, turning 4 radians per block (just
		// under two turns); the clone keeps loc itself unmoved.
		for(double y = 0; y <= 3; y += 0.1) {
			loc.getWorld().spawnParticle(particle, loc.clone().add(Math.cos(y * 4), y, Math.sin(y * 4)), 1);
		}
	}

}
