/* Stand-in for Bukkit's Player: the members that the plugin calls. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public interface Player extends CommandSender, OfflinePlayer {
	boolean isOnline();

	World getWorld();

	Location getLocation();

	void teleport(Location location);

	void setGameMode(GameMode mode);

	void setHealth(double health);

	void setFoodLevel(int value);

	PlayerInventory getInventory();

	/** Throws IllegalArgumentException unless the channel is registered as outgoing. */
	void sendPluginMessage(JavaPlugin source, String channel, byte[] message);
}
