// Stand-in for Bukkit's Server; its main is the console of README.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final File dataFolder;
	public final Player player = new Player();
	final World world = new World("world");
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	private Server(File dataFolder) { this.dataFolder = dataFolder; }

	public static Server start(File dataFolder) throws ReflectiveOperationException {
		Server server = Bukkit.server = new Server(dataFolder);
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance()).onEnable();
		server.player.teleport(new Location(server.world, 0, 65, 0));
		return server;
	}

	public static void main(String[] args) throws Exception {
		Server server = start(new File(args.length > 0 ? args[0] : "plugins/AbWarp"));
		for(Scanner in = new Scanner(System.in); in.hasNextLine();)
			server.run(in.nextLine());
	}

	/**
	 * Unlike a Bukkit console, "move" teleports the player, "wait" advances the scheduler, and any
	 * other first word, minus its first character, runs a registered command as the player;
	 * unknown lines do nothing.
	 */
	public void run(String line) {
		System.out.println(line);
		String[] words = line.split(" ");
		String name = words[0].substring(1);
		if(words[0].equals("move"))
			player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
		else if(words[0].equals("wait"))
			scheduler.advance(Integer.parseInt(words[1]));
		else if(commands.containsKey(name))
			commands.get(name).execute(player, name, Arrays.copyOfRange(words, 1, words.length));
		if(words[0].equals("wait") && player.getOpenInventory() != null)
			System.out.println(player.getOpenInventory().getTopInventory());
	}
}
