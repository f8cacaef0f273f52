/*
 * Main plugin class: on enable it binds each command name to its own executor, creates the
 * listener objects, fills in missing config defaults and registers the outgoing BungeeCord
 * channel. Every executor holds this instance and reads its config and the shared prefix field
 * each time a command runs. The prefix is computed only in initConfig, so it keeps the value read
 * at enable time. It also handles /syverio itself, which offers a help list, a config reload and
 * the chat mute toggle.
 */
package syverio;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitPlugin extends JavaPlugin {
	/**
	 * Prefix with & codes already turned into § codes; it is null until initConfig runs.
	 */
	public String prefix;

	public void onEnable() {
		this.registerCommands();
		this.registerEvents();
		this.initConfig();
		// Bukkit refuses to send plugin messages on a channel that was not first registered as
		// outgoing.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
	}

	/**
	 * Re-reads config.yml, then registers each key below as a default. copyDefaults(true) makes
	 * missing keys part of the saved file while values already present win, so a file lacking
	 * config.hubServer gets lobby written, while hubServer: main stays main.
	 */
	public void initConfig() {
		this.reloadConfig();
		this.getConfig().options().header("developed by Corvin | Changing prefix need full reload/restart");
		this.getConfig().addDefault("config.prefix", "&7[&cSyveRio&7]&b ");
		this.getConfig().addDefault("config.commands.ping", false);
		this.getConfig().addDefault("config.commands.hub", false);
		this.getConfig().addDefault("config.messages.day", "The time in &c{WORLD} &bwas set to day");
		this.getConfig().addDefault("config.messages.night", "The time in &c{WORLD} &bwas set to night");
		this.getConfig().addDefault("config.messages.sun", "The weather was changed in &c{WORLD} &bto sunny");
		this.getConfig().addDefault("config.messages.rain", "The weather was changed in &c{WORLD} &bto rainy");
		this.getConfig().addDefault("config.messages.storm", "The weather was changed in &c{WORLD} &bto stormy");
		this.getConfig().addDefault("config.messages.tpall", "You was teleported to &c{PLAYER}");
		this.getConfig().addDefault("config.DisableJoinMessage", false);
		this.getConfig().addDefault("config.CustomJoinMessage", false);
		this.getConfig().addDefault("config.JoinMessage", "&7[&2+&7] &b{PLAYER}");
		this.getConfig().addDefault("config.DisableQuitMessage", false);
		this.getConfig().addDefault("config.CustomQuitMessage", false);
		this.getConfig().addDefault("config.QuitMessage", "&7[&4-&7] &b{PLAYER}");
		this.getConfig().addDefault("config.DisableChat", false);
		this.getConfig().addDefault("config.hubServer", "lobby");
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		// The default &7[&cSyveRio&7]&b becomes §7[§cSyveRio§7]§b.
		this.prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("config.prefix"));
	}
	
	/**
	 * Saving before reloading lets a value just set in memory survive the reload instead of being
	 * replaced by the older file on disk.
	 */
	public void saveAndReloadConfig() {
		this.saveConfig();
		this.reloadConfig();
	}

	/**
	 * Handles only /syverio, for players and the console alike. It always returns true, so Bukkit
	 * never prints the usage line.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		CommandSender p = sender;
		
		// Senders without syverio.admin, calls with two or more arguments, and a single argument
		// other than reload or mute all end with no reply.
		if (cmd.getName().equalsIgnoreCase("syverio") && p.hasPermission("syverio.admin")) {
			if (args.length == 0) {
				p.sendMessage("§b--------------------------");
				p.sendMessage("§4" + this.getDescription().getName() + " v" + this.getDescription().getVersion() + " by "
						+ this.getDescription().getAuthors());
				p.sendMessage(this.prefix + "Commands:");
				p.sendMessage(this.prefix + "/gm <§c0§b>/<§c1§b> §5- §bChange your §cgamemode");
				p.sendMessage(this.prefix + "/day §5- §bMake it §cday");
				p.sendMessage(this.prefix + "/night §5- §bMake it §cnight");
				p.sendMessage(this.prefix + "/sun §5- §bChange the weather to §csunny");
				p.sendMessage(this.prefix + "/rain §5- §bChange the weather to §crainy");
				p.sendMessage(this.prefix + "/storm §5- §bChange the weather to §cstormy");
				p.sendMessage(this.prefix + "/tpall §5- §bTeleport all players to §cyou");
				p.sendMessage(this.prefix + "/heal §5- §cHeal §byourself §cor §bother players");
				p.sendMessage(this.prefix + "/ci §5- §bClear you or other players §cinventory");
				p.sendMessage("");
				p.sendMessage(this.prefix + "/syverio <§creload§b>/<§cmute§b> ");
				p.sendMessage("§b--------------------------");
			} else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("reload")) {
					// Only re-reads the file; the prefix field is not recomputed.
					this.reloadConfig();
					p.sendMessage(this.prefix + "config reloaded");
				} else if (args[0].equalsIgnoreCase("mute")) {
					// Flips config.DisableChat and persists it; the chat listener reads this flag
					// from the config on each chat event it handles.
					if (this.getConfig().getBoolean("config.DisableChat")) {
						this.getConfig().set("config.DisableChat", false);
						this.saveAndReloadConfig();
						p.sendMessage(this.prefix + "Chat is now unmuted");
					} else if (!this.getConfig().getBoolean("config.DisableChat")) {
						this.getConfig().set("config.DisableChat", true);
						this.saveAndReloadConfig();
						p.sendMessage(this.prefix + "Chat is now muted");
					}
				}
			}
		}

		return true;
	}

	
	/**
	 * Each name must be declared in the plugin description, otherwise getCommand returns null and
	 * setExecutor fails while enabling.
	 */
	public void registerCommands() {
		GamemodeCommand cGamemodeCommand = new GamemodeCommand(this);
		this.getCommand("gm").setExecutor(cGamemodeCommand);

		DayCommand cDayCommand = new DayCommand(this);
		this.getCommand("day").setExecutor(cDayCommand);

		NightCommand cNightCommand = new NightCommand(this);
		this.getCommand("night").setExecutor(cNightCommand);

		TPallCommand cTPallCommand = new TPallCommand(this);
		this.getCommand("tpall").setExecutor(cTPallCommand);

		SunCommand cSunCommand = new SunCommand(this);
		this.getCommand("sun").setExecutor(cSunCommand);

		RainCommand cRainCommand = new RainCommand(this);
		this.getCommand("rain").setExecutor(cRainCommand);

		StormCommand cStormCommand = new StormCommand(this);
		this.getCommand("storm").setExecutor(cStormCommand);

		HealCommand cHealCommand = new HealCommand(this);
		this.getCommand("heal").setExecutor(cHealCommand);

		ciCommand cciCommand = new ciCommand(this);
		this.getCommand("ci").setExecutor(cciCommand);
		
		pingCommand cpingCommand = new pingCommand(this);
		this.getCommand("ping").setExecutor(cpingCommand);
		
		hubCommand chubCommand = new hubCommand(this);
		this.getCommand("hub").setExecutor(chubCommand);
	}

	public void registerEvents() {
		// listeners register themselves in their constructors
		new onJoinQuit(this);
		
		new mute(this);
	}
	
	/**
	 * Reads ping from the server-side player handle; the cast only succeeds when the Player is the
	 * CraftBukkit v1_8_R3 implementation.
	 */
	public Integer getPing(Player p) {
        return ((CraftPlayer)p).getHandle().ping;
    }
}
