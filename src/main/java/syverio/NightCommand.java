/*
 * Handles /night for players with syverio.time.night: sends the configured night message with
 * {WORLD} and {PLAYER} filled in and sets the sender's world time to 13000.
 */
package syverio;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NightCommand implements CommandExecutor {
	private BukkitPlugin plugin;
	
	public NightCommand(BukkitPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders are ignored without a reply.
		if (!(sender instanceof Player))
			return true;
		Player p = (Player) sender;

		if (p.hasPermission("syverio.time.night")) {
			String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("config.messages.night"));
			if (msg.contains("{WORLD}"))
				msg = msg.replace("{WORLD}", p.getWorld().getName());
			if (msg.contains("{PLAYER}"))
				msg = msg.replace("{PLAYER}", p.getName());
			p.sendMessage(plugin.prefix + msg);

			// Unlike /day, the weather is left as it is.
			p.getWorld().setTime(13000L);
		}
		return true;
	}

}
