/*
 * Drives the plug-in end to end through StandInServer by feeding it text lines (joins, chat,
 * commands, slot clicks, ticks) and checking what the players receive and what lands in
 * config.yml. Each test starts the plug-in afresh from target/classes, with a new temporary
 * plugins folder. It then has alice and carol online with no permissions and bob holding
 * report.view. run() clears the captured output before each batch, so every returned string holds
 * only what that batch printed.
 */
package com.melvadex.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plug-in as the stand-in server does and acts as players.
 */
class ReportsTest {
	/**
	 * A new folder for each test, so the plug-in's Reports/config.yml does not exist until a
	 * report saves it.
	 */
	@TempDir
	File plugins;
	ByteArrayOutputStream output = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		// Set before start so that everything the server prints, including the join lines, goes
		// into the buffer; autoflush makes each line visible at once.
		StandInServer.out = new PrintStream(output, true);
		StandInServer.start(new File("target/classes"), plugins);
		// The queue is static, so entries left by an earlier test would otherwise still be there
		// after a restart.
		ReportExecutor.queue.clear();
		run("join alice", "join bob report.view", "join carol");
	}

	/** What the players receive while the lines are handled. */
	String run(String... lines) {
		// Without the reset, output from earlier batches, including the joins in start, would be
		// returned too.
		output.reset();
		for (String line : lines) {
			StandInServer.handle(line);
		}
		return output.toString();
	}

	/**
	 * The server gives the plug-in the folder plugins/NAME, with NAME taken from plugin.yml, which
	 * these assertions expect to be Reports.
	 */
	Path config() {
		return new File(plugins, "Reports/config.yml").toPath();
	}

	@Test
	void reportWithoutArgumentsShowsUsage() {
		// Only a sender with reports.reloadconfig sees the reload line, so admin sees it and alice
		// does not.
		String out = run("join admin reports.reloadconfig", "alice /report", "admin /report");
		assertTrue(out.contains("alice: Report> /report <player>"));
		assertFalse(out.contains("alice: Report> /reports reload - Admin reload command"));
		assertTrue(out.contains("admin: Report> /reports reload - Admin reload command"));
	}

	@Test
	void reportOpensMenuSavesTargetAndEndsCooldown() throws Exception {
		String out = run("alice /report bob");
		assertTrue(out.contains("alice opens Report> Report a player!"));
		// Each filled slot prints as the player's name, the slot number, the material and the
		// display name, and each lore line follows after "|".
		assertTrue(out.contains("alice   4 SKULL_ITEM: Report> Reporting a player : bob"));
		assertTrue(out.contains("alice   10 CLAY_BALL: Report> Spamming in chat!\nalice     | \nalice     | Report> 2-3 messages per : 3.0 sec"));
		assertTrue(out.contains("alice   11 PAPER: Report> Swearing in chat!\nalice     | \nalice     | Report> Swearing :"));
		assertTrue(out.contains("alice   12 IRON_SWORD: Report> KillAura Hack/**\nalice     | \nalice     | Report> KillAura :"));
		assertTrue(out.contains("alice   14 TNT: Report> Griefing the server!\nalice     | \nalice     | Report> Griefing :"));
		assertTrue(out.contains("alice   15 BONE: Report> Xray Hacker?\nalice     | \nalice     | Report> Xray hack :"));
		assertTrue(out.contains("alice   16 DIAMOND_SWORD: Report> The player is a hacker?\nalice     | \nalice     | Report> Hacking :"));
		assertTrue(out.contains("alice   26 REDSTONE_BLOCK: Report> Close the report meny."));
		// Slot 13 is left empty.
		assertFalse(out.contains("alice   13 "));
		assertEquals("Reporting:\n  alice:\n    To: bob\n", new String(Files.readAllBytes(config()), "UTF-8"));
		// The cooldown lasts 1200 ticks: after 1199 ticks nothing is sent, and the message comes
		// with the next tick.
		assertEquals("", run("tick 1199"));
		assertEquals("alice: Report> You can report a player, the ticks has been reloaded.\n", run("tick 1"));
	}

	@Test
	void reasonsReachOnlyViewers() {
		String out = run("alice /report carol", "click alice 10");
		assertTrue(out.contains("bob: Report> The player alice has reported carol\n"
				+ "bob: Report> The reason of reported player is : Spamming in chat!\n"
				+ "bob: {\"text\":\"\",\"extra\":[{\"text\":\"\",\"color\":\"dark_green\"},{\"text\":\">>> Mute this player <<<\",\"underlined\":true,\"color\":\"aqua\","
				+ "\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/mute carol 3hour Spamming in chat!\"},"
				+ "\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"Mute this player!\"}}]}\n"
				+ "alice closes Report> Report a player!\n"));
		assertFalse(out.contains("carol: Report> The player"));
		// No "takes" line means the click was cancelled, so the item stayed in the menu.
		assertFalse(out.contains("takes"));
		out = run("tick 1200", "alice /report carol", "click alice 12");
		assertTrue(out.contains("bob: Report> The reason of reported player is : KillAura Hack/**"));
		assertTrue(out.contains("\"value\":\"/tp carol\""));
	}

	@Test
	void closeButtonEndsCooldown() {
		String out = run("alice /report bob", "click alice 26");
		assertTrue(out.contains("alice: Report> The inventory has been closed.\nalice closes Report> Report a player!"));
		assertFalse(out.contains("takes"));
		assertTrue(run("alice /report carol").contains("alice opens Report> Report a player!"));
	}

	@Test
	void reportsReloadRereadsConfig() throws Exception {
		assertEquals("alice: Report> /reports reload\n", run("alice /reports"));
		run("join admin reports.reloadconfig report.view", "admin /report bob");
		// Swapping bob for carol on disk and then reloading shows that the click reads the target
		// from the reloaded config.
		Files.write(config(), new String(Files.readAllBytes(config()), "UTF-8").replace("bob", "carol").getBytes("UTF-8"));
		assertTrue(run("admin /reports reload").contains("admin: Report> The config has been suscessfully reloaded."));
		assertTrue(run("click admin 11").contains("admin: Report> The player admin has reported carol"));
	}

	@Test
	void rejoiningReporterLeavesQueue() {
		run("alice /report bob", "click alice 10", "quit alice", "join alice");
		// The queue entry is dropped after 3200 ticks: nothing happens through tick 3199, and the
		// message comes at tick 3200.
		assertFalse(run("tick 3199").contains("queue"));
		assertEquals("alice: Report> You report has been removed from the queue.\n", run("tick 1"));
		assertFalse(ReportExecutor.queue.contains("alice"));
		run("quit bob", "join bob");
		// Bob has no report queued, so his rejoin produces no message.
		assertEquals("", run("tick 3200"));
	}

	@Test
	void sameMessageWithinFourSecondsIsStopped() {
		String out = run("alice hello", "alice hello", "alice hi", "tick 80", "alice hi");
		assertEquals(out.indexOf("bob: <alice> hello"), out.lastIndexOf("bob: <alice> hello"));
		assertTrue(out.contains("alice: Report> Please do not send the same message!"));
		assertTrue(out.indexOf("bob: <alice> hi") < out.lastIndexOf("bob: <alice> hi"));
		// The task of an older message leaves the newer one remembered.
		out = run("alice one", "tick 40", "alice two", "tick 40", "alice two");
		// "two" is sent at tick 40. At tick 80 the task for "one" calls remove(alice, "one"),
		// which does nothing because the stored value is "two". The second "two" at tick 80 is
		// therefore still stopped, since its own task runs only at tick 120.
		assertTrue(out.endsWith("alice: Report> Please do not send the same message!\n"));
	}

	@Test
	void rejectedReportsAndCommands() {
		assertEquals("alice: Report> Sorry, the player is not online.\n", run("alice /report dave"));
		assertEquals("alice: Report> You can't report yourself, guy!\n", run("alice /report alice"));
		assertEquals("alice: /report <player>\n", run("alice /report bob carol"));
		assertEquals("alice: /reports reload\n", run("alice /reports list"));
		assertEquals("alice: Report> You do not have permission\n", run("alice /reports reload"));
		assertEquals("CONSOLE: Report> Only players can report.\n", run("console /report bob"));
		run("alice /report bob");
		// The wait message quotes the full 1200 ticks.
		assertEquals("alice: Report> Please wait 1200 mini seconds to report other player!\n", run("alice /report carol"));
		// The head only cancels the click.
		assertEquals("", run("click alice 4"));
		// An item without a display name is no button.
		Inventory inventory = Bukkit.createInventory(null, 9, "Chest");
		inventory.setItem(0, new ItemStack(Material.PAPER));
		Bukkit.getPlayer("alice").openInventory(inventory);
		// The item has no display name, so the click is not cancelled and the server takes the
		// item from the slot.
		assertEquals("alice takes PAPER from slot 0\n", run("click alice 0"));
	}
}
