// Stand-in for the Bukkit 1.13 server and the Vault plug-in, which cannot be had here: it loads plugins/*.jar through
// their plugin.yml, enables them, and reads console lines (see README) until "stop", then disables them.
package org.bukkit.standin.v1_13_R2;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.chat.ComponentSerializer;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, PluginManager, BukkitScheduler, ServicesManager {
	private final CommandMap commandMap = new StandInCommandMap();
	private final ConsoleCommandSender console = new Console();
	private final List<Plugin> plugins = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final StandInEconomy economy = new StandInEconomy();

	public StandInServer() {
		Bukkit.setServer(this);
		Plugin vault = new JavaPlugin() {
		};
		((JavaPlugin) vault).init(this, new PluginDescriptionFile("Vault", "1.7.3", "net.milkbowl.vault.Vault"));
		plugins.add(vault);
		register(Economy.class, economy, vault);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		server.loadPlugins(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.handle(line.trim());
		}
		server.stop();
	}

	public void loadPlugins(File folder) {
		// Jars are loaded in file-name order, and each is enabled before the next is read, with no
		// onLoad call; Bukkit orders plugins by depend and softdepend and calls every onLoad
		// before enabling any.
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) return;
		Arrays.sort(jars);
		for (File jar : jars) {
			try (JarFile file = new JarFile(jar)) {
				ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
				loadPlugin(loader, file.getInputStream(file.getEntry("plugin.yml")));
			} catch (Exception e) {
				System.out.println("Could not load " + jar + ": " + e);
				e.printStackTrace(System.out);
			}
		}
	}

	/** Reads the plug-in's plugin.yml, creates its main class from the loader, registers its commands and enables it. */
	public Plugin loadPlugin(ClassLoader loader, InputStream pluginYml) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(pluginYml);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		for (String command : description.getCommands()) {
			// Only command names are read from plugin.yml; aliases, permission and usage are
			// ignored, unlike Bukkit.
			commandMap.register(description.getName().toLowerCase(), new PluginCommand(command, plugin));
		}
		plugins.add(plugin);
		System.out.println("[" + description.getName() + "] Enabling " + description.getName() + " v" + description.getVersion());
		plugin.onEnable();
		runTasks();
		return plugin;
	}

	public void stop() {
		for (int i = plugins.size() - 1; i >= 0; i--) {
			plugins.get(i).onDisable();
		}
	}

	public StandInPlayer getPlayer(String name) {
		return players.get(name);
	}

	public Collection<StandInPlayer> getPlayers() {
		return players.values();
	}

	/** One console line: see the README for what each does. */
	public void handle(String line) {
		String[] words = line.split(" +");
		StandInPlayer player = words.length > 1 ? players.get(words[1]) : null;
		try {
			if (words[0].equals("join") && words.length > 1) {
				player = new StandInPlayer(this, words[1], words.length > 2 && words[2].equals("op"));
				players.put(words[1], player);
				System.out.println(words[1] + " joined the game");
				callEvent(new PlayerJoinEvent(player));
			} else if (player != null && words[0].equals("click") && words.length > 2) {
				InventoryView view = player.getOpenInventory();
				ClickType click = ClickType.valueOf(words.length > 3 ? words[3].toUpperCase() : "LEFT");
				if (view == null) System.out.println(words[1] + " has no open inventory");
				else callEvent(new InventoryClickEvent(view, Integer.parseInt(words[2]), click));
			} else if (player != null && words[0].equals("inv")) {
				printInventory(player);
			} else if (player != null && words[0].equals("give") && words.length > 2) {
				player.getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1));
			} else if (player != null && words[0].equals("money")) {
				if (words.length > 2) economy.setBalance(player, Double.parseDouble(words[2]));
				System.out.println(words[1] + " has " + economy.getBalance(player) + "$");
			} else if (players.containsKey(words[0]) && words.length > 1) {
				players.get(words[0]).chat(line.substring(words[0].length()).trim());
			} else if (!line.isEmpty()) {
				dispatchCommand(console, line);
			}
		} catch (IllegalArgumentException e) {
			System.out.println("Bad console line \"" + line + "\": " + e.getMessage());
		}
		runTasks();
	}

	private void printInventory(StandInPlayer player) {
		InventoryView view = player.getOpenInventory();
		int offset = 0;
		if (view != null) {
			Inventory top = view.getTopInventory();
			offset = top.getSize();
			System.out.println("[" + player.getName() + "] view: " + ChatColor.stripColor(top.getTitle()) + " (" + offset + " slots)");
			printSlots(top.getContents(), 0);
		}
		System.out.println("[" + player.getName() + "] own items" + (view == null ? " (no open view)" : ""));
		printSlots(player.getInventory().getContents(), offset);
	}

	private static void printSlots(ItemStack[] items, int offset) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) continue;
			String line = "  " + (offset + i) + " " + items[i].getType() + " x" + items[i].getAmount();
			if (items[i].getItemMeta().hasDisplayName()) line += " \"" + items[i].getItemMeta().getDisplayName() + "\"";
			if (items[i].getItemMeta().hasLore()) line += " | " + String.join(" | ", items[i].getItemMeta().getLore());
			System.out.println(ChatColor.stripColor(line));
		}
	}

	private void runTasks() {
		while (!tasks.isEmpty()) {
			tasks.remove(0).run();
		}
	}

	@Override
	public String getVersion() {
		// A fixed string whatever is running, where Bukkit reports the server's real build.
		return "git-StandIn (MC: 1.13.2)";
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		Command command = commandMap.getCommand(name);
		return command instanceof PluginCommand ? (PluginCommand) command : null;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The holder is dropped, whereas Bukkit keeps it for Inventory.getHolder.
		return new StandInInventory(size, title);
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		return commandMap.dispatch(sender, commandLine);
	}

	@Override
	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getName().equals(name)) return plugin;
		}
		return null;
	}

	/** Registers each public @EventHandler method that takes one event, once even where a subclass overrides it. */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned, and no priority or ignoreCancelled is read, so handlers
		// run in registration order and also get cancelled events; Bukkit also registers
		// non-public handlers and sorts them by priority.
		for (Method method : listener.getClass().getMethods()) {
			Class<?>[] parameters = method.getParameterTypes();
			if (!method.isAnnotationPresent(EventHandler.class) || parameters.length != 1 || !Event.class.isAssignableFrom(parameters[0])) continue;
			try {
				HandlerList handlers = (HandlerList) parameters[0].getMethod("getHandlerList").invoke(null);
				method.setAccessible(true);
				handlers.register(new RegisteredListener(listener, method));
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("No handler list for " + parameters[0], e);
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		for (RegisteredListener listener : event.getHandlers().getRegisteredListeners()) {
			try {
				listener.callEvent(event);
			} catch (InvocationTargetException e) {
				System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + listener.getListener().getClass().getName());
				e.getCause().printStackTrace(System.out);
			} catch (ReflectiveOperationException e) {
				e.printStackTrace(System.out);
			}
		}
	}

	/** Runs the task once the console line that queued it is handled. */
	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		// Delay and plugin are ignored, and the id is the queue length, which can repeat; Bukkit
		// waits that many ticks and gives each task its own id.
		tasks.add(task);
		return tasks.size();
	}

	@Override
	public <T> void register(Class<T> service, T provider, Plugin plugin) {
		// No ServicePriority is taken, and a later provider replaces the earlier one, whereas
		// Bukkit keeps every provider and getRegistration answers the highest-priority one.
		services.put(service, new RegisteredServiceProvider<>(provider));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	private class StandInCommandMap implements CommandMap {
		private final Map<String, Command> commands = new HashMap<>();

		@Override
		public boolean register(String fallbackPrefix, Command command) {
			commands.put(fallbackPrefix + ":" + command.getName().toLowerCase(), command);
			return commands.putIfAbsent(command.getName().toLowerCase(), command) == null;
		}

		@Override
		public Command getCommand(String name) {
			return commands.get(name.toLowerCase());
		}

		/** Runs a command line; "tellraw PLAYER JSON" shows that JSON text to the player. */
		@Override
		public boolean dispatch(CommandSender sender, String commandLine) {
			String[] words = commandLine.split(" ");
			// tellraw is answered here for any sender, not as the server's own command.
			if (words[0].equals("tellraw") && words.length > 2 && players.containsKey(words[1])) {
				players.get(words[1]).spigot().sendMessage(ComponentSerializer.parse(commandLine.split(" ", 3)[2]));
				return true;
			}
			Command command = getCommand(words[0]);
			if (command == null) {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
				return false;
			}
			try {
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			} catch (RuntimeException e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
				e.printStackTrace(System.out);
				return false;
			}
		}
	}

	private static class Console implements ConsoleCommandSender {
		@Override
		public void sendMessage(String message) {
			System.out.println(ChatColor.stripColor(message));
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	}
}
