/*
 * Answers /ping with the sender's ping from plugin.getPing, behind plugin.prefix, but only to a
 * player and only while the config flag is on.
 */
package syverio;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells the sender their ping while config.commands.ping is on; otherwise does nothing.
 */
public class pingCommand implements CommandExecutor {
	private BukkitPlugin plugin;

	public pingCommand(BukkitPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
			return true;
		Player p = (Player) sender;

		if (plugin.getConfig().getBoolean("config.commands.ping")) {
			p.sendMessage(plugin.prefix + "Your ping is §c" + plugin.getPing(p) + "ms");
		}
		// Returning true even when nothing was done keeps Bukkit from printing the command's
		// usage.
		return true;
	}
}
