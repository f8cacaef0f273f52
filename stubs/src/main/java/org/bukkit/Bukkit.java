/* Stand-in for Bukkit's static access to the running server. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.Messenger;

public final class Bukkit {
	private static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static Messenger getMessenger() {
		return server.getMessenger();
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	/** The online player of that name, or one whose getPlayer is null. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		Player player = server.getPlayer(name);
		return player != null ? player : () -> null;
	}
}
