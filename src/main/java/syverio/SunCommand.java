/*
 * Handles /sun for players with syverio.weather.sun: sends the configured sun message with {WORLD}
 * and {PLAYER} filled in, then turns off rain and thunder in the sender's world.
 */
package syverio;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SunCommand implements CommandExecutor {
	private BukkitPlugin plugin;

	public SunCommand(BukkitPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
			return true;
		Player p = (Player) sender;

		if (p.hasPermission("syverio.weather.sun")) {
			String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("config.messages.sun"));
			if (msg.contains("{WORLD}"))
				msg = msg.replace("{WORLD}", p.getWorld().getName());
			if (msg.contains("{PLAYER}"))
				msg = msg.replace("{PLAYER}", p.getName());
			p.sendMessage(plugin.prefix + msg);

			// The time of day is left unchanged; /day clears the same weather and also sets the
			// time.
			p.getWorld().setStorm(false);
			p.getWorld().setThundering(false);
		}
		return true;
	}
}
