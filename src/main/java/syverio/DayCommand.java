/*
 * Handles /day for players with syverio.time.day: sends the configured day message, then sets the
 * sender's world to time 500 and clears rain and thunder there.
 */
package syverio;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DayCommand implements CommandExecutor {
	private BukkitPlugin plugin;

	public DayCommand(BukkitPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders get no reply, since the command acts on the sender's own world.
		if (!(sender instanceof Player))
			return true;
		Player p = (Player) sender;

		if (p.hasPermission("syverio.time.day")) {

			String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("config.messages.day"));
			// {WORLD} becomes the sender's world name and {PLAYER} the sender's name.
			if (msg.contains("{WORLD}"))
				msg = msg.replace("{WORLD}", p.getWorld().getName());
			if (msg.contains("{PLAYER}"))
				msg = msg.replace("{PLAYER}", p.getName());
			p.sendMessage(plugin.prefix + msg);

			p.getWorld().setTime(500L);
			p.getWorld().setStorm(false);
			p.getWorld().setThundering(false);
		}
		return true;
	}

}
