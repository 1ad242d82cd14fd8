/*
 * Starts the plug-in through StandInServer in a fresh temporary plugins folder before each test
 * and drives it from outside: command lines go through dispatch and completions through the
 * plug-in command. Results land in two lists: the MvndiCore logger's records as level and message,
 * and every message sent to a player and a console that are plain lambdas over one list. The log
 * handler is attached before the server starts, so the enable message is always the first entry.
 */
package net.bridetra.mvndicore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.bridetra.mvndicore.commands.SubCommand;
import net.bridetra.mvndicore.commands.subcommands.ReloadCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class MvndiCoreTest {

	/**
	 * This is the name the plug-in's logger gets in JavaPlugin.init, and Logger.getLogger hands
	 * back one instance per name, so the handler sees the plug-in's records.
	 */
	private static final Logger LOG = Logger.getLogger("MvndiCore");

	@TempDir
	Path plugins;
	private final List<String> logged = new ArrayList<>();
	/**
	 * Player and console both append here, so assertions on it see both senders in call order.
	 */
	private final List<String> told = new ArrayList<>();
	private final Handler capture = new Handler() {
		public void publish(LogRecord record) {
			logged.add(record.getLevel() + " " + record.getMessage());
		}
		public void flush() {
		}
		public void close() {
		}
	};
	private final Player player = told::add;
	private final CommandSender console = told::add;
	private StandInServer server;
	private MvndiCore core;

	@BeforeEach
	void start() throws Exception {
		LOG.addHandler(capture);
		server = new StandInServer(plugins.toFile());
		core = MvndiCore.getInstance();
	}

	@AfterEach
	void removeCapture() {
		// The logger outlives each test, so a handler left on would keep filling a finished test's
		// lists.
		LOG.removeHandler(capture);
	}

	@Test
	void startWritesConfigAndLogsAndStopLogs() throws Exception {
		assertTrue(Files.readString(plugins.resolve("MvndiCore/config.yml")).contains("debug: false"));
		assertFalse(core.inDebugMode());
		assertEquals("INFO MvndiCore enabled.", logged.get(0));
		server.stop();
		assertEquals("INFO MvndiCore disabled", logged.get(1));
		assertNull(MvndiCore.getInstance());
	}

	@Test
	void reloadCoreReadsDebugAgainAndIgnoresUnknownModules() throws Exception {
		Files.writeString(plugins.resolve("MvndiCore/config.yml"), "debug: true\n");
		// The console's result goes to the log, which is why told later holds only the player's
		// line; dispatch drops the leading slash.
		assertTrue(server.dispatch(console, "/mvndi reload core"));
		assertTrue(core.inDebugMode());
		assertTrue(logged.contains("INFO Reloaded core config."));
		server.dispatch(player, "mvndiutils reload core");
		// mvndiutils and mvndi reach the same command, and an unknown module sends nothing,
		// leaving one line.
		server.dispatch(player, "mvndi reload nothing");
		assertEquals(List.of("§aReloaded §fcore§a config."), told);
	}

	@Test
	void reloadAllReloadsEveryModuleInAnyCaseOnTheCallingThread() throws Exception {
		AtomicInteger reloads = new AtomicInteger();
		for (String name : List.of("module", "a", "b", "c", "d", "e", "f", "g"))
			new ReloadCommand(name, module(reloads));
		server.dispatch(console, "mvndi reload ALL");
		assertTrue(logged.contains("INFO Reloaded all configs."));
		server.dispatch(player, "mvndi reload module");
		server.dispatch(player, "mvndi reload all");
		// 17 is 8 modules reloaded by each of the two "all" runs, plus one for "module"; a reload
		// on another thread would not count.
		assertEquals(17, reloads.get());
		assertEquals(List.of("§aReloaded §fmodule§a config.", "§aReloaded all configs."), told);
	}

	@Test
	void reloadWithoutModuleAsksForOne() {
		server.dispatch(console, "mvndi reload");
		assertTrue(logged.contains("INFO No module specified to reload."));
		server.dispatch(player, "mvndi reload");
		assertEquals(List.of("§cYou must specify a module to reload."), told);
	}

	@Test
	void missingOrUnknownSubcommandListsHelp() {
		server.dispatch(player, "mvndi");
		server.dispatch(player, "mvndi nothing");
		String help = "/mvndi reload [module_name] - Reloads Mvndi configuration files.";
		// Only reload is registered, so a missing and an unknown subcommand each give the same
		// single help line.
		assertEquals(List.of(help, help), told);
	}

	@Test
	void tabCompletesSubcommandsThenModules() {
		new ReloadCommand("module", module(new AtomicInteger()));
		// One empty argument yields every subcommand name.
		assertEquals(List.of("reload"), core.getCommand("mvndiutils").tabComplete(player, "mvndi", new String[] {""}));
		List<String> modules = core.getCommand("mvndiutils").tabComplete(player, "mvndi", new String[] {"reload", ""});
		// "all" comes first; the order of the rest is not checked.
		assertEquals("all", modules.get(0));
		assertTrue(modules.containsAll(List.of("core", "module")));
	}

	@Test
	void moduleSubcommandRunsIsListedAndCompletes() {
		core.getCommandManager().registerSubCommand(new SubCommand() {
			public String getName() {
				return "warp";
			}
			public String getDescription() {
				return "Warps.";
			}
			public String getSyntax() {
				return "/mvndi warp <place>";
			}
			public void perform(Player sender, String[] args) {
				sender.sendMessage("warped to " + args[1]);
			}
			public List<String> getArguments(Player sender, String[] args) {
				return List.of("spawn");
			}
		});
		server.dispatch(player, "mvndi warp spawn");
		server.dispatch(player, "mvndi");
		// Index 0 is the warp output because it was dispatched before the help.
		assertEquals("warped to spawn", told.get(0));
		assertTrue(told.contains("/mvndi warp <place> - Warps."));
		assertEquals(List.of("spawn"), core.getCommand("mvndiutils").tabComplete(player, "mvndi", new String[] {"warp", ""}));
	}

	@Test
	void schedulerRunsTasksNowLaterAndRepeating() throws Exception {
		CountDownLatch runs = new CountDownLatch(5);
		core.getScheduler().runTask(runs::countDown);
		core.getScheduler().runTaskLater(runs::countDown, 2);
		core.getScheduler().runTaskTimer(runs::countDown, 1, 1);
		// Five counts come from one each for runTask and runTaskLater and at least three from the
		// timer, which fires one tick apart.
		assertTrue(runs.await(5, TimeUnit.SECONDS));
	}

	@Test
	void apiLogsThroughThePluginLogger() {
		assertSame(Bukkit.getPluginManager(), core.getPluginManager());
		core.info("i");
		core.warn("w");
		core.error("e");
		// Index 0 is the enable message, so the three API calls sit at 1 to 3, with warn and error
		// mapped to WARNING and SEVERE.
		assertEquals(List.of("INFO i", "WARNING w", "SEVERE e"), logged.subList(1, 4));
	}

	/** A module that counts only the reloads run on the thread that created it; each takes 10 ms. */
	private static Plugin module(AtomicInteger reloads) {
		Thread caller = Thread.currentThread();
		return new Plugin() {
			public String getName() {
				return "Module";
			}
			public void reloadConfig() {
				LockSupport.parkNanos(10_000_000);
				if (Thread.currentThread() == caller)
					reloads.incrementAndGet();
			}
		};
	}
}
