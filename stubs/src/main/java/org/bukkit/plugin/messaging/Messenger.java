/* Stand-in for Bukkit's Messenger: the channels that plugins may send on. */
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {
	private final Set<String> outgoing = new HashSet<>();

	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
		// Unlike Bukkit, channel names go unchecked.
		outgoing.add(plugin.getDescription().getName() + " " + channel);
	}

	public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) {
		return outgoing.contains(plugin.getDescription().getName() + " " + channel);
	}
}
