/*
 * Drives the plugin end to end through Console. Each test feeds it console lines (joins, quits,
 * commands and chat) and compares what is printed: [name] lines are messages to that player, *
 * lines are world or player changes, and bare lines are broadcasts. start builds a fresh server in
 * a temporary folder and joins steve, who holds the listed permission nodes, and alex, who holds
 * none. edit rewrites config.yml on disk and reloads it through steve, so a test can flip a config
 * flag partway through.
 */
package syverio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.Console;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job through the stand-in server, which loads the plugin from plugin.yml: console lines in,
 * what the players see out.
 */
public class BukkitPluginTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Console prints into this buffer, and run resets it, so each run call returns only its own
	 * lines.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Console console;
	private File config;

	@Before
	public void start() throws Exception {
		// UTF-8 on both sides matters because the expected output contains §, which is not ASCII.
		console = new Console(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
		// The server puts the data folder at plugins/ plus the name in plugin.yml, so this path
		// only holds while that name is SyveRio.
		config = new File(folder.getRoot(), "plugins/SyveRio/config.yml");
		// steve joins with ping 30 and the listed nodes, alex with ping 80 and no nodes. The ping
		// test expects alex's 80.
		run("join steve 30 syverio.admin syverio.gm syverio.time.day syverio.time.night syverio.weather.sun"
				+ " syverio.weather.rain syverio.weather.storm syverio.tpall syverio.heal zuror.admin.invclear", "join alex 80");
	}

	/** Runs console lines and returns what they printed. */
	private String run(String... lines) throws Exception {
		// Resetting first keeps output from start, or from an earlier run, out of the result.
		output.reset();
		for (String line : lines)
			console.run(line);
		return output.toString("UTF-8");
	}

	/** The line that shows a player a message of the plugin's. */
	private static String told(String name, String message) {
		// The prefix is the text these tests expect plugin.prefix to produce;
		// CraftPlayer.sendMessage adds the [name] part and println adds the line end.
		return "[" + name + "] §7[§cSyveRio§7]§b " + message + "\n";
	}

	/** Edits config.yml, then steve reloads it. */
	private String edit(String from, String to) throws Exception {
		// This is a plain text replace. If from is not in the file, nothing changes and the later
		// assertion fails, so from must match the saved default exactly, as "ping: false" does.
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		Files.write(config.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
		// It returns the reload's output so the caller can assert the reply.
		return run("steve /syverio reload");
	}

	@Test
	public void enablingWritesEveryDefaultUnderTheHeader() throws Exception {
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		// FileConfiguration.save writes each header line behind "# ", so the header comes out as
		// this first line.
		assertTrue(text.startsWith("# developed by Corvin | Changing prefix need full reload/restart\n"));
		// Each key is searched for after a space and before a colon, which matches keys indented
		// under a section rather than keys at the top level.
		for (String key : ("prefix ping hub day night sun rain storm tpall DisableJoinMessage CustomJoinMessage JoinMessage"
				+ " DisableQuitMessage CustomQuitMessage QuitMessage DisableChat hubServer").split(" "))
			assertTrue(key, text.contains(" " + key + ":"));
	}

	@Test
	public void syverioShowsHelpOnlyToAdmins() throws Exception {
		assertTrue(run("steve /syverio").contains("[steve] §4SyveRio v1.0 by [Corvin]\n"));
		// alex lacks the admin node, so he gets no reply at all, not even a refusal.
		assertEquals("", run("alex /syverio"));
		assertTrue(run("console /syverio").contains("[console] §4SyveRio v1.0 by [Corvin]\n"));
	}

	@Test
	public void syverioReloadPicksUpAnEditedMessage() throws Exception {
		// The reload reply uses no text from the file, so it appears unchanged while the day
		// message is replaced.
		assertEquals(told("steve", "config reloaded"), edit("was set to day", "is day now"));
		assertTrue(run("steve /day").contains("§bis day now"));
	}

	@Test
	public void syverioMuteSilencesPlayersWithoutSyverioChatUntilTheSecondMute() throws Exception {
		// carl holds syverio.chat, so his chat gets through the mute.
		run("join carl 5 syverio.chat");
		assertEquals(told("steve", "Chat is now muted"), run("steve /syverio mute"));
		// alex's line is cancelled while chat is muted, so only carl's line is printed.
		assertEquals("<carl> hi\n", run("alex hello", "carl hi"));
		assertEquals(told("steve", "Chat is now unmuted"), run("steve /syverio mute"));
		assertEquals("<alex> hello\n", run("alex hello"));
	}

	@Test
	public void gmChangesTheGamemodeOfTheSenderOrAnOnlinePlayer() throws Exception {
		// * lines come from CraftPlayer.changed, so this checks the actual game mode rather than a
		// message.
		assertTrue(run("steve /gm 1").contains("* steve: CREATIVE"));
		String other = run("steve /gm 1 alex");
		assertTrue(other.contains("* alex: CREATIVE") && other.contains(told("alex", "Your gamemode was changed by §csteve")));
		// bob never joined, so the lookup fails and only steve is told.
		assertEquals(told("steve", "The player §cbob §bis not online"), run("steve /gm 0 bob"));
	}

	@Test
	public void gmAloneGivesTheUsageOnce() throws Exception {
		// assertEquals demands exactly one usage pair; a repeated pair would fail it.
		assertEquals(told("steve", "usage:") + told("steve", "/gm §b<§c0§b>/<§c1§b> §c[PLAYER]"), run("steve /gm"));
	}

	@Test
	public void dayMakesItDayWithClearWeather() throws Exception {
		// Running /storm first proves that /day also clears the weather. endsWith looks at the
		// last * line, which is the world after all of /day's changes.
		String out = run("steve /storm", "steve /day");
		assertTrue(out.contains(told("steve", "The time in §cworld §bwas set to day")));
		assertTrue(out.endsWith("* world: time 500, storm false, thundering false\n"));
	}

	@Test
	public void nightMakesItNight() throws Exception {
		assertTrue(run("steve /night").endsWith("* world: time 13000, storm false, thundering false\n"));
	}

	@Test
	public void sunClearsTheWeather() throws Exception {
		assertTrue(run("steve /storm", "steve /sun").endsWith("storm false, thundering false\n"));
		// The console is not a player, so /sun prints nothing.
		assertEquals("", run("console /sun"));
	}

	@Test
	public void rainStartsRainWithoutThunder() throws Exception {
		// Starting from a storm, /rain must turn thunder off while the storm stays on.
		assertTrue(run("steve /storm", "steve /rain").endsWith("storm true, thundering false\n"));
	}

	@Test
	public void stormTurnsOnStormAndThunder() throws Exception {
		assertTrue(run("steve /storm").endsWith("storm true, thundering true\n"));
	}

	@Test
	public void tpallBringsEveryoneToTheSender() throws Exception {
		String out = run("steve /tpall");
		// alex joined second, at 16 * 1 = 16.0 64.0 0.0, so 0.0 64.0 0.0 shows he moved to steve's
		// spot.
		assertTrue(out.contains(told("alex", "You was teleported to §csteve")) && out.contains("* alex: SURVIVAL, health 20.0, food 20, at 0.0 64.0 0.0\n"));
		assertEquals("", run("console /tpall"));
	}

	@Test
	public void healHealsTheSenderOrAnOnlinePlayer() throws Exception {
		assertTrue(run("steve /heal").contains(told("steve", "You healed §cyourself")));
		String other = run("steve /heal alex");
		// The health 20.0 and food 20 values appear in the * line printed after setHealth or
		// setFoodLevel.
		assertTrue(other.contains("* alex: SURVIVAL, health 20.0, food 20") && other.contains(told("alex", "You was healed by §csteve")));
		assertEquals(told("steve", "The player §cbob §bis not online"), run("steve /heal bob"));
	}

	@Test
	public void ciClearsTheInventoryOfTheSenderOrAnotherPlayer() throws Exception {
		assertTrue(run("steve /ci").contains("* steve: inventory cleared"));
		String other = run("steve /ci alex");
		assertTrue(other.contains("* alex: inventory cleared") && other.contains(told("alex", "Your inventory was cleared by §csteve")));
		// From the console, the name shown is CONSOLE, which is the console sender's getName.
		assertEquals("* alex: inventory cleared\n" + told("alex", "Your inventory was cleared by §cCONSOLE"), run("console /ci alex"));
	}

	@Test
	public void pingTellsThePingOnlyWhileEnabled() throws Exception {
		// ping is off in the saved defaults, so alex gets no reply yet.
		assertEquals("", run("alex /ping"));
		edit("ping: false", "ping: true");
		assertEquals(told("alex", "Your ping is §c80ms"), run("alex /ping"));
	}

	@Test
	public void hubSendsThePlayerToTheHubServerOnlyWhileEnabled() throws Exception {
		assertEquals("", run("alex /hub"));
		edit("hub: false", "hub: true");
		assertEquals("[proxy] BungeeCord from alex: Connect lobby\n", run("alex /hub"));
	}

	@Test
	public void joinAndQuitKeepTheServersMessagesByDefault() throws Exception {
		// With every flag off, the server's own §e messages stay.
		assertEquals("§ebob joined the game\n§ebob left the game\n", run("join bob 5", "quit bob"));
	}

	@Test
	public void joinAndQuitShowTheCustomMessages() throws Exception {
		// Each edit also reloads, so both flags are live before bob joins.
		edit("CustomJoinMessage: false", "CustomJoinMessage: true");
		edit("CustomQuitMessage: false", "CustomQuitMessage: true");
		assertEquals("§7[§2+§7] §bbob\n§7[§4-§7] §bbob\n", run("join bob 5", "quit bob"));
	}

	@Test
	public void joinAndQuitMessagesCanBeDisabled() throws Exception {
		edit("DisableJoinMessage: false", "DisableJoinMessage: true");
		edit("DisableQuitMessage: false", "DisableQuitMessage: true");
		// Both messages are null, so Server prints nothing for either event.
		assertEquals("", run("join bob 5", "quit bob"));
	}
}
