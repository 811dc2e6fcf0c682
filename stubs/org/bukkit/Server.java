// Stand-in for a Minecraft server running Bukkit, not the real one. It loads the plugin that plugin.yml names,
// takes its program arguments as the online players ("name" or "name:permission,permission") and reads the
// console a line at a time: "<player> /<command line>" is typed by that player, any other line is a console
// command, and "stop" or the end of input disables the plugin and ends the program.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	final List<Player> players = new ArrayList<>();
	final CommandSender console = System.out::println;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		new Server(new File("plugins"), args).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	// Loads and enables the plugin, with its data folder in pluginsFolder.
	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder, String... players) throws Exception {
		// Each new Server replaces the last here, whereas Bukkit refuses to set its server a
		// second time.
		Bukkit.server = this;
		for (String player : players) {
			String[] parts = player.split(":", 2);
			this.players.add(new Player(this, parts[0], parts.length > 1 ? parts[1].split(",") : new String[0]));
		}
		Map<String, Object> description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command(entry.getKey());
			commands.put(entry.getKey(), command);
			if (entry.getValue() != null && entry.getValue().get("aliases") != null)
				for (Object alias : (List<Object>) entry.getValue().get("aliases"))
					commands.put(alias.toString(), command);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void run(BufferedReader input) throws Exception {
		for (String line; (line = input.readLine()) != null && !line.trim().equals("stop"); ) {
			int space = line.indexOf(' ');
			Player player = null;
			for (Player online : players)
				if (space > 0 && online.getName().equals(line.substring(0, space)) && line.startsWith("/", space + 1))
					player = online;
			if (player != null) {
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line.substring(space + 1));
				pluginManager.callEvent(event);
				if (!event.isCancelled())
					dispatch(player, event.getMessage().substring(1));
			} else if (!line.trim().isEmpty())
				dispatch(console, line);
		}
		plugin.onDisable();
	}

	// Runs a command line, without its slash, as the sender.
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage("Usage: /" + words[0]);
	}
}
