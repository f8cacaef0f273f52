/*
 * Stand-in for the BungeeCord proxy: shows each plugin message that reaches it, read as the
 * strings that DataOutputStream.writeUTF wrote.
 */
package org.bukkit.craftbukkit;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BungeeProxy {
	public static void receive(Player player, String channel, byte[] message) {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		StringBuilder text = new StringBuilder();
		try {
			while (in.available() > 0)
				text.append(' ').append(in.readUTF());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Bukkit.getServer().print("[proxy] " + channel + " from " + player.getName() + ":" + text);
	}
}
