/*
 * Stand-in for the CraftBukkit 1.8.8 server: loads the plugin that plugin.yml names, keeps one
 * world and the online players, fires the chat, join and quit events and runs commands. It prints
 * the broadcast lines; players and the world print what they get.
 */
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;

public class Server {
	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Messenger messenger = new Messenger();
	private final JavaPlugin plugin;
	/** The server console: it holds every permission and prints what it is sent. */
	public final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** Enables the plugin whose plugin.yml is on the classpath, its data folder in root/plugins. */
	public Server(File root, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.setServer(this);
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(this, description, new File(root, "plugins/" + description.getName()));
		plugin.onEnable();
	}

	public void print(String line) {
		out.println(line);
	}

	public World getWorld() {
		return world;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Messenger getMessenger() {
		return messenger;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		// Only an exact, case-insensitive name matches in this stub; CraftBukkit's getPlayer also
		// falls back to an online player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	public void join(String name, int ping, Collection<String> permissions) throws ReflectiveOperationException {
		Player player = new CraftPlayer(name, ping, permissions, new Location(16 * players.size(), 64, 0));
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null)
			print(event.getJoinMessage());
	}

	public void quit(Player player) throws ReflectiveOperationException {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player.getName().toLowerCase());
		if (event.getQuitMessage() != null)
			print(event.getQuitMessage());
	}

	public void chat(Player player, String message) throws ReflectiveOperationException {
		PlayerChatEvent event = new PlayerChatEvent(player);
		pluginManager.callEvent(event);
		if (!event.isCancelled())
			print("<" + player.getName() + "> " + message);
	}

	/**
	 * The result of onCommand is ignored here; in Bukkit, a false result makes the server send the
	 * command's usage text from plugin.yml.
	 */
	public void dispatchCommand(CommandSender sender, String label, String[] args) {
		Command command = plugin.getCommand(label);
		if (command == null)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else
			command.getExecutor().onCommand(sender, command, label, args);
	}
}
