/*
 * Clears an inventory with /ci: with no argument the sending player's own, with one argument that
 * of a named online player, who is told who cleared it.
 */
package syverio;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Clears the main inventory of the sender or of a named online player. Permission uses the
 * zuror.admin.invclear node, not the syverio namespace.
 */
public class ciCommand implements CommandExecutor {
	private BukkitPlugin plugin;
	public ciCommand(BukkitPlugin plugin) {
		this.plugin = plugin;
	}


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender p = sender;
		
		// Without the permission the command does nothing and sends no reply.
		if (p.hasPermission("zuror.admin.invclear")) {
			// The message is sent before the inventory is cleared; from the console this
			// no-argument form shows the usage text instead.
			if (args.length == 0 && p instanceof Player) {
				p.sendMessage(plugin.prefix + "You inventory was cleared");
				((Player) p).getInventory().clear();
			} else if (args.length == 1) {
				// A name that does not resolve to an online player gets a not-online reply; on
				// success the sender gets no confirmation.
				if (Bukkit.getOfflinePlayer(args[0]).getPlayer() != null && Bukkit.getOfflinePlayer(args[0]).getPlayer().isOnline()) {
					Bukkit.getOfflinePlayer(args[0]).getPlayer().getInventory().clear();
					Bukkit.getOfflinePlayer(args[0]).getPlayer().sendMessage(plugin.prefix + "Your inventory was cleared by §c" + p.getName());
				} else {
					p.sendMessage(plugin.prefix + "The player §c" + args[0] + " §bis not online");
				}
			} else {
				p.sendMessage(plugin.prefix + "usage:");
				p.sendMessage(plugin.prefix + "/ci §c[PLAYER]");
			}
		}
		return true;
	}
}
