package net.bridetra.mvndicore;

import java.util.logging.Logger;

import net.bridetra.mvndicore.commands.CommandManager;
import net.bridetra.mvndicore.commands.subcommands.ReloadCommand;
import net.bridetra.mvndicore.universalScheduler.UniversalScheduler;
import net.bridetra.mvndicore.universalScheduler.scheduling.schedulers.TaskScheduler;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. State lives in static fields, so every getter returns the values set by the
 * latest onEnable.
 */
public final class MvndiCore extends JavaPlugin {

	private static boolean debugMode;
	private static CommandManager cmdManager;
	private static Logger log;
	private static MvndiCore instance;
	private static PluginManager pluginManager;
	private static TaskScheduler scheduler;

	public void onEnable() {
		// Must be set first: ReloadCommand reads getInstance() when it is built below, and its
		// mCore would otherwise be null.
		instance = this;
		log = getLogger();
		scheduler = UniversalScheduler.getScheduler(this);
		// saveDefaultConfig only writes config.yml when it is missing. The reloadConfig override
		// then reads debugMode before anything else uses it.
		this.saveDefaultConfig();
		this.reloadConfig();
		cmdManager = new CommandManager();
		pluginManager = Bukkit.getPluginManager();
		// "mvndiutils" must be declared in plugin.yml. Otherwise getCommand returns null and
		// enabling fails here.
		getCommand("mvndiutils").setExecutor(cmdManager);
		// Must run before any ReloadCommand is built, because the constructor adds to the map
		// created here. Running it again drops every module registered earlier.
		ReloadCommand.initLoadedModules();
		cmdManager.registerSubCommand(new ReloadCommand("core", this));
		log.info(getName() + " enabled.");
	}

	public void onDisable() {
		// Only the instance is cleared. The other static fields keep their values until the next
		// onEnable.
		instance = null;
		log.info(getName() + " disabled");
	}
	
	/**
	 * Returns true if the server is in debug mode.
	 * @return is debug
	 */
	public boolean inDebugMode() {
		return debugMode;
	}
	
	/**
	 * Returns the {@link CommandManager} used by Mvndi's Core
	 * so it can be used by modules also.
	 * @return the command manager
	 */
	public CommandManager getCommandManager() {
		return cmdManager;
	}
	
	/**
	 * Returns an instance of the plugin
	 * @return the central util plugin (mvndicore)
	 */
	public static MvndiCore getInstance() {
		return instance;
	}
	
	/**
	 * Returns {@link TaskScheduler} used to create schedulers
	 * 
	 * @return the {@link TaskScheduler} for this {@link MvndiCore} instance
	 */
	public TaskScheduler getScheduler() {
		return scheduler;
	}
	
	/**
	 * Returns the {@link PluginManager} used by this {@link MvndiCore} instance
	 * 
	 * @return the {@link PluginManager} for this {@link MvndiCore} instance
	 */
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	/**
	 * Runs <code>log.severe()</code>, you can get the Logger directly with
	 * <code>getLogger()</code>
	 * 
	 * @param msg message
	 * @see Logger#severe(String)
	 */
	public void error(String msg) {
		log.severe(msg);
	}
	
	/**
	 * Runs <code>log.info()</code>, you can get the Logger directly with
	 * <code>getLogger()</code>
	 * 
	 * @param msg message
	 * @see Logger#info(String)
	 */
	public void info(String msg) {
		log.info(msg);
	}
	
	/**
	 * Runs <code>log.warning()</code>, you can get the Logger directly with
	 * <code>getLogger()</code>
	 * 
	 * @param msg message
	 * @see Logger#warning(String)
	 */
	public void warn(String msg) {
		log.warning(msg);
	}
	
	/**
	 * This also runs when a reload command targets "core", so debugMode follows the file each
	 * time. A missing "debug" entry reads as false.
	 */
	@Override
	public void reloadConfig() {
		super.reloadConfig();
		FileConfiguration cfg = this.getConfig();
		debugMode = cfg.getBoolean("debug");
	}
}
