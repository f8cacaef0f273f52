/*
 * Stand-in for Bukkit's JavaPlugin: the plugin's description, its commands from plugin.yml and its
 * config.yml in the data folder.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements CommandExecutor {
	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	/** Called by the server before onEnable. */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.configFile = new File(dataFolder, "config.yml");
		for (String name : description.getCommands())
			commands.put(name.toLowerCase(), new Command(name, this));
	}

	public void onEnable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** Null for a name that plugin.yml does not declare. */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null)
			this.reloadConfig();
		return config;
	}

	public void reloadConfig() {
		// Unlike Bukkit, no defaults are taken from the jar's config.yml.
		config = FileConfiguration.load(configFile);
	}

	public void saveConfig() {
		this.getConfig().save(configFile);
	}
}
