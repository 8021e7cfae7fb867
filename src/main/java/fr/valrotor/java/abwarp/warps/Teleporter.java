/*
 * Runs a timed launch-and-teleport sequence for one player. The constructor refuses to start
 * unless the player stands at or above the highest block in their column. It then starts two
 * repeating tasks that share the seconds counter. The per-tick task keeps pushing the player
 * upward and spawning flames. The slower task counts seconds down and calls finish, which
 * teleports the player, cancels both tasks and later ends invulnerability.
 */
package fr.valrotor.java.abwarp.warps;

import fr.valrotor.java.abwarp.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

public class Teleporter {

	private BukkitTask particleTask, PlayerparticleTask;
	/**
	 * Countdown shared by both tasks; it also sets the slow task's period, because that period is
	 * computed once in the constructor while the value is still 6.
	 */
	int seconds = 6;
	private int startY;

	private boolean debug = false;

	/**
	 * Cancels both tasks. This has to happen here, because the countdown task would otherwise call
	 * finish again on every later run.
	 */
	void finish(Location l, Player owner) {
		owner.setCollidable(true);
		if(!debug)
			owner.teleport(l);
		owner.removePotionEffect(PotionEffectType.BLINDNESS);
		owner.getWorld().playSound(l, Sound.ENTITY_ENDERMAN_TELEPORT, 0.6F, 0.1F);

		if (particleTask != null) {
			Bukkit.getScheduler().cancelTask(particleTask.getTaskId());
		}
		if (PlayerparticleTask != null) {
			Bukkit.getScheduler().cancelTask(PlayerparticleTask.getTaskId());
		}
		// Invulnerability lasts 60 more ticks (20 * 3) after arrival, so landing damage taken just
		// after the teleport is absorbed.
		new BukkitRunnable() {
			public void run() {
				owner.setInvulnerable(false);
			}
		}.runTaskLater(Main.getInstance(), 20 * 3);
	}

	/**
	 * Returns -1 when the inventory or type is null or the amount is zero or negative, and 0
	 * otherwise. Integer.MAX_VALUE acts as "remove every stack of this type" rather than a count.
	 */
	public static int removeItems( Inventory inventory, Material type, int amount ) {
		if (type == null||inventory==null){
			return -1;
		}
		if ( amount <= 0 ) return -1;
		if ( amount == Integer.MAX_VALUE ) {
			inventory.remove( type );
			return 0;
		}
		inventory.removeItem( new ItemStack( type, amount ) );
		return 0;
	}

	public Teleporter(Player p, Location loc) {
		startY = p.getLocation().getBlockY();
		// A player standing under any block has a block Y below the column's highest block, so
		// they get an error sound and message and no tasks are scheduled.
		if(p.getLocation().getBlockY() < p.getWorld().getHighestBlockYAt(p.getLocation())) {
			p.sendMessage("§cCan't teleport from this place.");
			p.sendMessage("§cPlease try again in an outdoor location.");
			p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 0.6F, 0.0F);
			return;
		}
		p.playSound(p.getLocation(), Sound.BLOCK_END_PORTAL_SPAWN, 0.9F, 0.0F);
		loc.getWorld().playSound(loc, Sound.BLOCK_END_PORTAL_SPAWN, 0.9F, 0.0F);
		p.setCollidable(false);
		p.setInvulnerable(true);
		if(!debug) {
			p.setVelocity(new Vector(0, 10, 0).multiply(2));	
			// Blindness lasts 200 ticks, longer than the countdown; finish removes it early.
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20 * 10, 1));
		}else
			p.teleport(loc);
		PlayerparticleTask = new BukkitRunnable() { 
			@Override
			public void run() {
				loc.getWorld().playSound(p.getLocation(), Sound.BLOCK_FIRE_EXTINGUISH, 0.2F, 0.0F);
				loc.getWorld().spawnParticle(Particle.FLAME, p.getLocation(), 5);
				// The upward push stops once seconds drops to 1, so the player is no longer lifted
				// during the last countdown step before the teleport.
				if(seconds > 1 && !debug) {
					p.setVelocity(new Vector(0, 1, 0).multiply(2));	
				}
			}

		}.runTaskTimer(Main.getInstance(), 0, 1);
		particleTask = new BukkitRunnable() { 
			@Override
			public void run() {
				// The counter starts at 6 and the check runs before the decrement, so finish is
				// reached on the seventh run, roughly 66 ticks in (six 11-tick periods).
				if(seconds <= 0) {
					finish(loc, p);
				}
				Main.getInstance().createHelix(loc, Particle.FLAME);
				p.playSound(p.getLocation(), Sound.ITEM_FIRECHARGE_USE, 0.5F, 6.0F);
				loc.getWorld().playSound(loc, Sound.ITEM_FIRECHARGE_USE, 0.5F, 6.0F);
				loc.getWorld().spawnParticle(Particle.FIREWORKS_SPARK, loc, 15);
				seconds -= 1;
			}

		}.runTaskTimer(Main.getInstance(), 0, (long) (20 - (seconds * 1.5)));
	}

}
