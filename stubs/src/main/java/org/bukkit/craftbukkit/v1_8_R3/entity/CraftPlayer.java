/*
 * Stand-in for CraftBukkit's v1_8_R3 player: keeps its permission nodes, ping, gamemode, health,
 * food and location, and shows what it is sent and each change.
 */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Collection;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.BungeeProxy;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftPlayer implements Player {
	private final String name;
	private final Collection<String> permissions;
	private final EntityPlayer handle = new EntityPlayer();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private Location location;

	public CraftPlayer(String name, int ping, Collection<String> permissions, Location location) {
		this.name = name;
		this.permissions = permissions;
		this.location = location;
		handle.ping = ping;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String node) {
		// Only the listed nodes count here; Bukkit's hasPermission falls back to the permission's
		// default, which for an undeclared node is true for operators.
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public boolean isOnline() {
		return Bukkit.getServer().getPlayer(name) == this;
	}

	@Override
	public World getWorld() {
		return Bukkit.getServer().getWorld();
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public void teleport(Location location) {
		this.location = location;
		this.changed();
	}

	@Override
	public void setGameMode(GameMode mode) {
		this.gameMode = mode;
		this.changed();
	}

	@Override
	public void setHealth(double health) {
		// Any value is accepted in this stub; CraftBukkit throws IllegalArgumentException when
		// health is below 0 or above the maximum.
		this.health = health;
		this.changed();
	}

	@Override
	public void setFoodLevel(int value) {
		this.foodLevel = value;
		this.changed();
	}

	@Override
	public PlayerInventory getInventory() {
		return () -> Bukkit.getServer().print("* " + name + ": inventory cleared");
	}

	@Override
	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel))
			throw new IllegalArgumentException("channel " + channel + " is not registered as outgoing");
		BungeeProxy.receive(this, channel, message);
	}

	private void changed() {
		Bukkit.getServer().print("* " + name + ": " + gameMode + ", health " + health + ", food " + foodLevel + ", at " + location);
	}
}
