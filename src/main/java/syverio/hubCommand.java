package syverio;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * While config.commands.hub is on, asks the BungeeCord proxy to connect the sender to the server
 * named by config.hubServer; otherwise does nothing.
 */
public class hubCommand implements CommandExecutor {
	private BukkitPlugin plugin;

	public hubCommand(BukkitPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get no reply. Returning true keeps Bukkit from
		// sending the usage from plugin.yml.
		if (!(sender instanceof Player))
			return true;
		Player p = (Player) sender;

		if (plugin.getConfig().getBoolean("config.commands.hub")) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(b);
			try {
				out.writeUTF("Connect");
				// If config.hubServer is unset, writeUTF gets null and throws
				// NullPointerException.
				out.writeUTF(plugin.getConfig().getString("config.hubServer"));
			} catch (IOException e) {
				// A byte array stream does not throw.
				throw new IllegalStateException(e);
			}
			// Bukkit rejects this unless the plugin registered BungeeCord as an outgoing channel.
			p.sendPluginMessage(plugin, "BungeeCord", b.toByteArray());
		}
		return true;
	}
}
