/*
 * Teleports every online player to the sender's location for holders of syverio.tpall, and tells
 * each of them whose location they were sent to.
 */
package syverio;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPallCommand implements CommandExecutor {
	private BukkitPlugin plugin;
	public TPallCommand(BukkitPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
			return true;
		Player p = (Player) sender;
		
		if (p.hasPermission("syverio.tpall")) {
			// The loop includes the sender, who also gets the message and is teleported to where
			// they already stand.
			for (Player online : Bukkit.getOnlinePlayers()) {
				// The message is rebuilt for each player, but {PLAYER} and {WORLD} always refer to
				// the sender, so with sender Alex every player reads You was teleported to §cAlex.
				String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("config.messages.tpall"));
				if (msg.contains("{WORLD}"))
					msg = msg.replace("{WORLD}", p.getWorld().getName());
				if (msg.contains("{PLAYER}"))
					msg = msg.replace("{PLAYER}", p.getName());
				online.sendMessage(plugin.prefix + msg);
				
                online.teleport(p.getLocation());
            }
		}
		return true;
	}
}
