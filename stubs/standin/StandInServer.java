package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the game server, doing the host's part for the plug-in on the classpath: it reads
 * plugin.yml, enables the plug-in with <code>plugins/&lt;name&gt;/</code> as its data folder, runs
 * its commands by name or alias, and disables it.
 */
public class StandInServer {

	private final JavaPlugin plugin;
	private final Map<String, PluginCommand> commandsByLabel = new HashMap<>();

	/**
	 * Loads and enables the plug-in that plugin.yml names.
	 * 
	 * @param pluginsFolder the folder that holds the plug-in's data folder
	 * @throws Exception when plugin.yml or its main class cannot be loaded
	 */
	@SuppressWarnings("unchecked")
	public StandInServer(File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey());
			// Bukkit also registers each label behind the lower-case plug-in name and a colon;
			// this stub does not.
			commandsByLabel.put(entry.getKey(), command);
			for (String alias : (List<String>) entry.getValue().getOrDefault("aliases", List.of()))
				commandsByLabel.put(alias, command);
		}
		plugin.init(name, new File(pluginsFolder, name), commandsByLabel);
		Bukkit.getPluginManager().enablePlugin(plugin);
	}

	/**
	 * Runs a command line, such as <code>mvndi reload core</code>; a leading slash is allowed.
	 * 
	 * @param sender who runs it
	 * @param line the command line
	 * @return false when no command has that name or alias, or it returns false
	 */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		PluginCommand command = commandsByLabel.get(words[0].toLowerCase());
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * Disables the plug-in.
	 */
	public void stop() {
		Bukkit.getPluginManager().disablePlugin(plugin);
	}

	/**
	 * Starts the server in the working folder and runs console lines from standard input until
	 * <code>stop</code> or the end of input.
	 * 
	 * @param args unused
	 * @throws Exception when the plug-in cannot be loaded or standard input fails
	 */
	public static void main(String[] args) throws Exception {
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers())
			root.removeHandler(handler);
		root.addHandler(new StreamHandler(System.out, new Formatter() {
			@Override
			public String format(LogRecord record) {
				return "[" + record.getLevel() + "] [" + record.getLoggerName() + "] " + record.getMessage() + "\n";
			}
		}) {
			@Override
			public synchronized void publish(LogRecord record) {
				super.publish(record);
				flush();
			}
		});
		StandInServer server = new StandInServer(new File("plugins"));
		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
			if (!line.isBlank() && !server.dispatch(console, line))
				console.sendMessage("Unknown command. The plug-in's commands and stop are known.");
		server.stop();
	}
}
