package syverio;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

/**
 * While the chat mute flag is on, chat from players without syverio.chat is cancelled.
 */
public class mute implements Listener {
	private BukkitPlugin plugin;

	public mute(BukkitPlugin plugin) {
		this.plugin = plugin;
		// Registers itself, which is why registerEvents only constructs the object.
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(ignoreCancelled = true)
	public void globalChatMute(PlayerChatEvent e) {
		Player p = e.getPlayer();

		// The flag is read from config on every message, so the mute command takes effect at once.
		if (plugin.getConfig().getBoolean("config.DisableChat")) {
			if (p.hasPermission("syverio.chat"))
				e.setCancelled(false);
			else
				e.setCancelled(true);
		}
	}
}
