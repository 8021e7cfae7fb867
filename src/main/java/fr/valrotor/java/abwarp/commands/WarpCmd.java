/*
 * Routes the warp command for players: with no arguments it opens the warp menu, "set" and
 * "remove"/"delete" change saved warps, and any other first argument is looked up as a warp name
 * in the config and used as a teleport target.
 */
package fr.valrotor.java.abwarp.commands;

import fr.valrotor.java.abwarp.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpCmd implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("warp")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(args.length == 0) {
					Main.getInstance().getWarp().open(p);
					return true;
				}else 
				if(args.length >= 1) {
					// Subcommand words are checked before warp names, so a warp called "remove" or
					// "delete" can never be reached through this command.
					if(args[0].equalsIgnoreCase("set")) {
						if(args.length < 2) {
							p.sendMessage("§cSpecify a name.");
							return true;
						}
						Main.getInstance().getWarp().saveWarp(p, args[1].toLowerCase());
					}else 
					if(args[0].equalsIgnoreCase("remove")
					|| args[0].equalsIgnoreCase("delete")) {
						if(args.length < 2) {
							p.sendMessage("§cSpecify a name.");
							return true;
						}
						Main.getInstance().getWarp().removeWarp(p, args[1].toLowerCase());
					}
					else if(Main.getInstance().getConfig().contains("warps." + args[0].toLowerCase())) {
						Main.getInstance().getWarp().teleportToWarp(p, args[0].toLowerCase());
					}else p.sendMessage("§cWarp §e" + args[0] + " §cdon't found.");
				}  

			}
		}
		// Always returning true means Bukkit never prints the command's usage text, even when the
		// sender is not a player.
		return true;
	}

}
