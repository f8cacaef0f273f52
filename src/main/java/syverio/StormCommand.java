/*
 * Handles /storm for players with syverio.weather.storm: builds the configured storm message, with
 * {WORLD} as the sender's world name and {PLAYER} as the sender's name, sends it, then applies the
 * weather to the sender's world only.
 */
package syverio;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Turns the storm on, with thunder.
 */
public class StormCommand implements CommandExecutor {
	private BukkitPlugin plugin;

	public StormCommand(BukkitPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders are ignored without a reply.
		if (!(sender instanceof Player))
			return true;
		Player p = (Player) sender;

		if (p.hasPermission("syverio.weather.storm")) {
			// String.replace substitutes every occurrence of a placeholder, not only the first.
			String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("config.messages.storm"));
			if (msg.contains("{WORLD}"))
				msg = msg.replace("{WORLD}", p.getWorld().getName());
			if (msg.contains("{PLAYER}"))
				msg = msg.replace("{PLAYER}", p.getName());
			p.sendMessage(plugin.prefix + msg);

			p.getWorld().setStorm(true);
			p.getWorld().setThundering(true);
		}
		return true;
	}
}
