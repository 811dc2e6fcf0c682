/*
 * Runs the plugin end to end and checks only what it prints. Each test starts a Server over a
 * fresh temporary plugins folder, feeds it console lines through run, and searches the captured
 * System.out text. The BROADCAST and HELP constants hold the expected colour-coded text, so each
 * assertion builds its lines from them. A test that needs its own config.yml writes it before
 * calling run, because the Server constructor already enables the plugin.
 */
package norreria;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

// Each test runs the plugin on the stand-in server, as its start does, and reads what the server printed.
public class EpicBroadcastTest
{
	/**
	 * The default prefix with each &-code turned into §, then reset, the grey " - " separator and
	 * the default message prefix &6.
	 */
	private static final String BROADCAST = "§1§l[§9§lservername§1§l]§r§7 - §6";
	private static final String HELP = "§b/eb help§f: Help\n";

	/**
	 * A new empty folder for each test, so a config.yml written by one test never reaches another.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	// Starts the server with the players, types the lines, stops it and returns all it printed.
	private String run(String players, String... lines) throws Exception {
		// The Server, the players and the console all print to System.out; the finally restores it
		// even when the plugin throws.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush and UTF-8 keep the § signs intact through the bytes read back by
		// out.toString("UTF-8").
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			// Players are split on single spaces, so "Alex:epicbroadcast.send Steve" gives two
			// players, and only Alex has a permission; the end of the joined input makes run
			// disable the plugin.
			new Server(plugins.getRoot(), players.split(" ")).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesTheDefaultConfig() throws Exception {
		assertTrue(run("Alex").startsWith("[EpicBroadcast] Enable\n[EpicBroadcast] Plugin by ExampleAuthor and server.example\n"));
		// SnakeYAML loads mappings into insertion-ordered maps, so comparing toString also checks
		// key order.
		Object config = new Yaml().load(new String(Files.readAllBytes(new File(plugins.getRoot(), "EpicBroadcast/config.yml").toPath()), UTF_8));
		assertEquals("{language=en, prefix=&1&l[&9&lservername&1&l], message_prefix=&6, messages={error={prefix=&c[ERROR], "
				+ "no-permissions=&fNo Permissions!}, successfully={broadcast-sendet=&abroadcast was sended!}}}", config.toString());
	}

	@Test
	public void broadcastReachesEveryone() throws Exception {
		// Steve holds no permission but must still see both broadcasts.
		String out = run("Alex:epicbroadcast.send Steve Sam:epicbroadcast.sayall", "Alex /eb Hello &aworld", "Sam /sayall hi");
		for (String message : new String[] {"Hello §aworld ", "hi "}) {
			// The leading newline matches the console's copy, which has no [name] tag.
			assertTrue(out.contains("\n" + BROADCAST + message + "\n"));
			for (String player : new String[] {"Alex", "Steve", "Sam"})
				assertTrue(out.contains("[" + player + "] " + BROADCAST + message + "\n"));
		}
		for (String player : new String[] {"Alex", "Steve", "Sam"})
			assertTrue(out.contains("[" + player + "] * potion effect INVISIBILITY 70 ticks, amplifier 0\n[" + player
					+ "] * potion effect BLINDNESS 42 ticks, amplifier 0\n[" + player + "] * sound WITHER_SPAWN, volume 1.0, pitch 1.0\n"));
		assertTrue(out.contains("[Alex] §abroadcast was sended!\n"));
		assertTrue(out.contains("[Sam] §abroadcast was sended!\n"));
	}

	@Test
	public void withoutPermissionNothingIsBroadcast() throws Exception {
		String out = run("Alex Steve", "Steve /eb hi");
		assertTrue(out.contains("[Steve] §c[ERROR] §f- No Permissions!\n"));
		assertFalse(out.contains(BROADCAST));
		assertFalse(out.contains("potion"));
	}

	@Test
	public void helpAndCredits() throws Exception {
		String out = run("Alex:epicbroadcast.send", "Alex /eb help", "Alex /eb");
		assertTrue(out.contains("[Alex] " + HELP));
		assertTrue(out.contains("[Alex] §6         Plugin by server.example (ExampleAuthor)\n"));
		assertFalse(out.contains(BROADCAST));
	}

	@Test
	public void consoleCommands() throws Exception {
		String out = run("Alex", "eb from the console", "eb help");
		assertTrue(out.contains("[Alex] " + BROADCAST + "from the console \n"));
		// The console's success reply is expected without the §a colour code that players get.
		assertTrue(out.contains("\nbroadcast was sended!\n"));
		assertTrue(out.contains("\n/eb help: Help\n"));
	}

	@Test
	public void helpEbIsTurnedIntoEbHelp() throws Exception {
		// This passes only if the line is rewritten to "eb help" before Server dispatches it.
		String out = run("Alex:epicbroadcast.send", "Alex /help eb");
		assertTrue(out.contains("[Alex] " + HELP));
		assertFalse(out.contains("Unknown command"));
	}

	@Test
	public void disablePrintsTheDisableLines() throws Exception {
		// Works because run returns only after onDisable, so the Disable lines are printed last.
		assertTrue(run("Alex").endsWith("[EpicBroadcast] Disable\n[EpicBroadcast] Plugin by ExampleAuthor and server.example\n"));
	}

	@Test
	public void languageIsReadFromAnExistingConfig() throws Exception {
		// Creating the folder before run means the plugin finds an existing config.yml rather than
		// writing defaults.
		File config = new File(plugins.newFolder("EpicBroadcast"), "config.yml");
		String messages = "prefix: '&1P'\nmessage_prefix: ''\nmessages:\n  error:\n    prefix: '&4Oops'\n    no-permissions: not you\n"
				+ "  successfully:\n    broadcast-sendet: '&2sent'\n";
		// With "de" the German texts are expected, and the file's own messages are not used.
		Files.write(config.toPath(), ("language: de\n" + messages).getBytes(UTF_8));
		String out = run("Alex:epicbroadcast.send Steve", "Alex /eb hi", "Steve /eb hi");
		assertTrue(out.startsWith("[EpicBroadcast] Aktiviert\n"));
		assertTrue(out.contains("[Alex] §aRundruf wurde versendet!\n"));
		assertTrue(out.contains("[Steve] §c[FEHLER] §f- Keine Rechte!\n"));

		Files.write(config.toPath(), ("language: defined\n" + messages).getBytes(UTF_8));
		out = run("Alex:epicbroadcast.send Steve", "Alex /eb hi", "Steve /eb hi");
		// "defined" takes the file's messages: prefix &1P and an empty message_prefix give
		// "§1P§r§7 - hi ".
		assertTrue(out.contains("[Steve] §1P§r§7 - hi \n"));
		assertTrue(out.contains("[Alex] §2sent\n"));
		assertTrue(out.contains("[Steve] §4Oops §r- not you\n"));

		// An unknown language falls back to the English defaults.
		Files.write(config.toPath(), ("language: xx\n" + messages).getBytes(UTF_8));
		out = run("Steve", "Steve /eb hi");
		assertTrue(out.startsWith("[EpicBroadcast] Enable\n"));
		assertTrue(out.contains("[Steve] §c[ERROR] §f- No Permissions!\n"));
	}
}
