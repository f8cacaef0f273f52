/*
 * Handles /rain for players with syverio.weather.rain: sends the configured rain message with
 * {WORLD} and {PLAYER} filled in, then switches the sender's world to rain.
 */
package syverio;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RainCommand implements CommandExecutor {
	private BukkitPlugin plugin;
	public RainCommand(BukkitPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
			return true;
		Player p = (Player) sender;
		
		if (p.hasPermission("syverio.weather.rain")) {
			String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("config.messages.rain"));
			if (msg.contains("{WORLD}"))
				msg = msg.replace("{WORLD}", p.getWorld().getName());
			if (msg.contains("{PLAYER}"))
				msg = msg.replace("{PLAYER}", p.getName());
			p.sendMessage(plugin.prefix + msg);
			
			// Thunder is switched off first, so running /rain after /storm leaves plain rain
			// without thunder.
			p.getWorld().setThundering(false);
			p.getWorld().setStorm(true);
		}
		return true;
	}

}
