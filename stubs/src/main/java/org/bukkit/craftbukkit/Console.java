/*
 * Stand-in console: starts the stand-in server with the plugin on the classpath, then reads one
 * action a line and prints what the players would see.
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Console {
	private static final String USAGE = "join NAME PING [PERMISSION...] | quit NAME | NAME /LABEL [ARG...] | console /LABEL [ARG...] | NAME TEXT...";
	private final Server server;

	public Console(File root, PrintStream out) throws ReflectiveOperationException {
		server = new Server(root, out);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("."), System.out);
		System.out.println("Server started; one action a line: " + USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.trim().isEmpty())
					console.run(line);
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
	}

	/** Performs one action: a join, a quit, a command or a chat line. */
	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join") && words.length > 2) {
			server.join(words[1], Integer.parseInt(words[2]), Arrays.asList(words).subList(3, words.length));
			return;
		}
		if (words[0].equals("console") && words.length > 1 && words[1].startsWith("/")) {
			server.dispatchCommand(server.console, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			return;
		}
		boolean quit = words[0].equals("quit") && words.length == 2;
		String name = words[quit ? 1 : 0];
		Player player = server.getPlayer(name);
		if (player == null)
			server.print("unknown player: " + name + " (" + USAGE + ")");
		else if (quit)
			server.quit(player);
		else if (words.length > 1 && words[1].startsWith("/"))
			server.dispatchCommand(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		else
			server.chat(player, line.trim().substring(name.length()).trim());
	}
}
