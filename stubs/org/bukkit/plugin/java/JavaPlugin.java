package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the game server's base class of plug-ins: name, logger, data folder, config.yml and
 * the commands of plugin.yml.
 */
public abstract class JavaPlugin implements Plugin {

	private String name;
	private File dataFolder;
	private Map<String, PluginCommand> commands;
	private Logger logger;
	private FileConfiguration config;

	/**
	 * Called by the server before it enables the plug-in.
	 * 
	 * @param name the name from plugin.yml
	 * @param dataFolder the folder that holds config.yml
	 * @param commands the commands of plugin.yml by name and alias
	 */
	public final void init(String name, File dataFolder, Map<String, PluginCommand> commands) {
		this.name = name;
		this.dataFolder = dataFolder;
		this.commands = commands;
		// A plain named logger; Bukkit's plug-in logger prefixes each message with the name in
		// brackets.
		this.logger = Logger.getLogger(name);
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the logger named after the plug-in.
	 * @return the logger
	 */
	public Logger getLogger() {
		return logger;
	}

	/**
	 * Returns a command that plugin.yml declares.
	 * @param name the command's name or alias
	 * @return the command, or null when plugin.yml does not declare it
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Copies config.yml from the plug-in's jar into its data folder when it is missing there.
	 */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			return;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reads config.yml from the data folder; a missing file reads as empty.
	 */
	@Override
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		Map<String, Object> values = null;
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				// Bad YAML throws here, where Bukkit logs it and keeps an empty config.
				values = new Yaml().load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		// Unlike Bukkit, no defaults from the jar's config.yml fill in missing keys.
		config = new FileConfiguration(values);
	}

	/**
	 * Returns config.yml as last read, reading it first if it has not been.
	 * @return the configuration
	 */
	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	/**
	 * Called when the plug-in is enabled.
	 */
	public void onEnable() {
	}

	/**
	 * Called when the plug-in is disabled.
	 */
	public void onDisable() {
	}
}
