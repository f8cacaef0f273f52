/*
 * Rewrites or drops the server's join and quit broadcasts according to the plugin config. Each
 * event reads the config again, so after a reload the next join or quit uses the new values. The
 * constructor registers the listener, so creating an instance is all the wiring it needs.
 */
package syverio;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Hides or replaces the join and quit messages as the config says; with both flags off the
 * server's own message stays.
 */
public class onJoinQuit implements Listener {
	private BukkitPlugin plugin;

	public onJoinQuit(BukkitPlugin plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// The Disable flag is checked first, so with both flags on the message is dropped rather
		// than replaced.
		if (plugin.getConfig().getBoolean("config.DisableJoinMessage"))
			e.setJoinMessage(null);
		else if (plugin.getConfig().getBoolean("config.CustomJoinMessage"))
			e.setJoinMessage(this.message("config.JoinMessage", e.getPlayer().getName()));
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if (plugin.getConfig().getBoolean("config.DisableQuitMessage"))
			e.setQuitMessage(null);
		else if (plugin.getConfig().getBoolean("config.CustomQuitMessage"))
			e.setQuitMessage(this.message("config.QuitMessage", e.getPlayer().getName()));
	}

	private String message(String path, String name) {
		// Colour codes are translated before {PLAYER} is filled in, so an & in a player's name
		// stays as typed. For example, &7[&2+&7] &b{PLAYER} gives §7[§2+§7] §bbob for bob.
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(path)).replace("{PLAYER}", name);
	}
}
