/*
 * Changes game mode for /gm, where 0 selects survival and 1 creative, either for the sending
 * player or, with a second argument, for a named online player. The mode is matched as the literal
 * strings 0 and 1, and anything else shows the usage text.
 */
package syverio;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCommand implements CommandExecutor {
	private BukkitPlugin plugin;
	public GamemodeCommand(BukkitPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender p = sender;

		// Senders lacking syverio.gm get no reply.
		if (cmd.getName().equalsIgnoreCase("gm") && p.hasPermission("syverio.gm")) {
			if (args.length == 0) {
				p.sendMessage(plugin.prefix + "usage:");
				p.sendMessage(plugin.prefix + "/gm §b<§c0§b>/<§c1§b> §c[PLAYER]");
			} else if (args.length == 1 && p instanceof Player) {
				if (args[0].equalsIgnoreCase("0")) {
					((Player) p).setGameMode(GameMode.SURVIVAL);
					p.sendMessage(plugin.prefix + "Your gamemode was changed to §cSURVIVAL");
				} else if (args[0].equalsIgnoreCase("1")) {
					((Player) p).setGameMode(GameMode.CREATIVE);
					p.sendMessage(plugin.prefix + "Your gamemode was changed to §cCREATIVE");
				} else {
					p.sendMessage(plugin.prefix + "usage:");
					p.sendMessage(plugin.prefix + "/gm §b<§c0§b>/<§c1§b> §c[PLAYER]");
				}
			} else if (args.length == 2) {
				// The target is checked before the mode, so /gm 5 Ghost with Ghost offline reports
				// not online rather than showing usage. On success only the target is told, with
				// the sender's name; the sender gets no confirmation.
				if (Bukkit.getOfflinePlayer(args[1]).getPlayer() != null && Bukkit.getOfflinePlayer(args[1]).getPlayer().isOnline()) {
					if (args[0].equalsIgnoreCase("0")) {
						Bukkit.getOfflinePlayer(args[1]).getPlayer().setGameMode(GameMode.SURVIVAL);
						Bukkit.getOfflinePlayer(args[1]).getPlayer().sendMessage(plugin.prefix + "Your gamemode was changed by §c" + p.getName());
					} else if (args[0].equalsIgnoreCase("1")) {
						Bukkit.getOfflinePlayer(args[1]).getPlayer().setGameMode(GameMode.CREATIVE);
						Bukkit.getOfflinePlayer(args[1]).getPlayer().sendMessage(plugin.prefix + "Your gamemode was changed by §c" + p.getName());
					} else {
						p.sendMessage(plugin.prefix + "usage:");
						p.sendMessage(plugin.prefix + "/gm §b<§c0§b>/<§c1§b> §c[PLAYER]");
					}
				} else {
					p.sendMessage(plugin.prefix + "The player §c" + args[1] + " §bis not online");
				}
			} else {
				p.sendMessage(plugin.prefix + "usage:");
				p.sendMessage(plugin.prefix + "/gm §b<§c0§b>/<§c1§b> §c[PLAYER]");
			}
		}
		return true;
	}
}
