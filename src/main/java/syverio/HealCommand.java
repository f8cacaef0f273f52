/*
 * Sets health to 20 and food level to 20 for the sending player or, with one argument, for a named
 * online player. Senders without syverio.heal get no reply.
 */
package syverio;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {
	private BukkitPlugin plugin;
	public HealCommand(BukkitPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender p = sender;
		
		if (p.hasPermission("syverio.heal")) {
		// With no arguments from the console there is no player to heal, so this falls to the
		// usage text.
		if (args.length == 0 && p instanceof Player) {
			p.sendMessage(plugin.prefix + "You healed §cyourself");
			((Player) p).setHealth(20.0);
			((Player) p).setFoodLevel(20);
		} else if (args.length == 1) {
			// Only the target is told who healed them; the sender gets no confirmation.
			if (Bukkit.getOfflinePlayer(args[0]).getPlayer() != null && Bukkit.getOfflinePlayer(args[0]).getPlayer().isOnline()) {
				Bukkit.getOfflinePlayer(args[0]).getPlayer().setHealth(20.0);
				Bukkit.getOfflinePlayer(args[0]).getPlayer().setFoodLevel(20);
				Bukkit.getOfflinePlayer(args[0]).getPlayer().sendMessage(plugin.prefix + "You was healed by §c" + p.getName());
			} else {
				p.sendMessage(plugin.prefix + "The player §c" + args[0] + " §bis not online");
			}
		} else {
			p.sendMessage(plugin.prefix + "usage:");
			p.sendMessage(plugin.prefix + "/heal §c[PLAYER]");
		}
		}
		return true;
	}
}
