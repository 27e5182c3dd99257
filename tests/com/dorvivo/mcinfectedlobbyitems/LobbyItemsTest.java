package com.dorvivo.mcinfectedlobbyitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/** Each job of the part, run on a new stand-in server in a new folder, through its console. */
public class LobbyItemsTest {
	/**
	 * These inv lines, each "slot: id:data name", are what the first test shows the plug-in gives
	 * when Items.yml does not exist yet.
	 */
	private static final String DEFAULT_ITEMS = "0: 397:2 &eChoose your &c&lZombie &ekit.\n4: 387:0 &eVote for an arena.\n"
			+ "8: 397:3 &eChoose your &a&lHuman &ekit.\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void clearVersion() {
		// The property is JVM-wide and McInfected.start reads it on every run, so leaving it set
		// would start later tests at version 1.0.0.
		System.clearProperty("mcinfected.version");
	}

	private void writeItems(String yaml) throws IOException {
		File items = new File(folder.getRoot(), "plugins/McInfected/Items.yml");
		items.getParentFile().mkdirs();
		Files.write(items.toPath(), yaml.getBytes("UTF-8"));
	}

	/** The console's output for the lines; the line "edit" writes the YAML to Items.yml instead. */
	private String run(final String edit, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer.run(folder.getRoot(), new BufferedReader(new StringReader(String.join("\n", lines))) {
			@Override
			public String readLine() throws IOException {
				String line = super.readLine();
				// At the end of input, null passes through. An "edit" line is consumed here, so
				// the server never sees it and no tick passes for it.
				if (!"edit".equals(line))
					return line;
				writeItems(edit);
				return readLine();
			}
		}, new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	/** The inventory lines of the console's output. */
	private static String slots(String output) {
		return output.replaceAll("(?m)^(?!\\d+: ).*\\n", "");
	}

	@Test
	public void enableWritesDefaultItemsAndLoadsThemUnlessMcInfectedIsTooOld() throws Exception {
		assertEquals(DEFAULT_ITEMS, slots(run(null, "join Alice", "inv Alice")));
		assertEquals("the written file loads", DEFAULT_ITEMS, slots(run(null, "join Bob", "inv Bob")));
		// McInfected reads this at the next start, so only this third run sees the old version.
		System.setProperty("mcinfected.version", "1.0.0");
		assertEquals("", slots(run(null, "join Carol", "inv Carol")));
	}

	@Test
	public void joiningLobbyGivesEachItemOnceAndLaterJoinersNone() throws Exception {
		writeItems("Kit:\n  Item Code: id:1 name:Stone\n  Slot: 1\n");
		String moved = "Kit:\n  Item Code: id:1 name:Stone\n  Slot: 2\n";
		// Slot 1 in the file lands at index 0. After the edit moves the item and the reload runs,
		// Alice's second join adds nothing, so index 0 is the only line.
		assertEquals("0: 1:0 Stone\n", slots(run(moved, "join Alice", "edit", "reload", "join Alice", "inv Alice")));
		assertEquals("", slots(run(null, "state Infecting", "join Bob", "inv Bob")));
	}

	@Test
	public void clickOnLobbyItemIsCancelled() throws Exception {
		String output = run(null, "join Alice", "click Alice 0", "click Alice 1");
		// Slot 0 holds a lobby item, while slot 1 is empty, so the second click passes a null
		// item.
		assertTrue(output, output.contains("cancelled: true\ncancelled: false"));
	}

	@Test
	public void usingItemPerformsItsCommandAndItemWithoutCommandIsLeftAlone() throws Exception {
		writeItems("Kit:\n  Item Code: id:397 name:Kit\n  Slot: 1\n  Command: McInfected Kits Zombie\n"
				+ "Plain:\n  Item Code: id:1\n  Slot: 2\n");
		String output = run(null, "join Alice", "use Alice 0", "use Alice 1");
		assertTrue(output, output.contains("Alice issued server command: /McInfected Kits Zombie\ncancelled: true, item use: DENY"));
		assertTrue(output, output.contains("cancelled: false, item use: DEFAULT"));
	}

	@Test
	public void infectingTakesItemsAndLobbyGivesThemBack() throws Exception {
		// The first inv prints nothing, so the whole listing comes from the second.
		assertEquals(DEFAULT_ITEMS, slots(run(null, "join Alice", "state Infecting", "inv Alice", "state InLobby", "inv Alice")));
	}

	@Test
	public void reloadRebuildsItemsFromEditedFile() throws Exception {
		// Bob's items come from the edited file alone, with none of the defaults, and its Slot 2
		// shows at index 1.
		assertEquals("1: 1:0 Stone\n", slots(run("Only:\n  Item Code: id:1 name:Stone\n  Slot: 2\n", "join Alice", "edit",
				"reload", "join Bob", "inv Bob")));
	}
}
