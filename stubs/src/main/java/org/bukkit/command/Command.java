/* Stand-in for a Bukkit command declared in plugin.yml; the plugin runs it until setExecutor. */
package org.bukkit.command;

public class Command {
	private final String name;
	private CommandExecutor executor;

	public Command(String name, CommandExecutor executor) {
		this.name = name;
		this.executor = executor;
	}

	public String getName() {
		return name;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
