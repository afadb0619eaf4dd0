/*
 * Runs as the plugin's entry point. On enable it works out the server's version string and fills a
 * per-version table of interface items. It then hooks the Vault economy, registers the shop
 * commands and the join listener, loads menus and config from JSON files, and checks for updates.
 * On disable it saves menus and config back to disk. Static fields hold the state that other
 * classes share: the plugin instance, menus by name, players by UUID, the language object and the
 * economy. _version must be set before isNewer or getBlockByVersion are used.
 */
package BraveNex;

import Commandes.CommandeShop;

import WelraTro.Blocs;
import WelraTro.ENLang;
import WelraTro.Lang;

import Events.OnPlayerJoin;

import Objet.Joueur;

import Shops.Menu;

import TorviTec.Sauvegarde;
import com.cryptomorin.xseries.XMaterial;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Principal extends JavaPlugin {

	public static String			TAG_MENU				= "[MYMENU]";
	public static String			TAG_SERVEUR				= "[MYSERVER]";

	public static Principal			PLUGIN;

	/**
	 * Paths come from the working directory and end with a slash, so file names are appended by
	 * plain concatenation.
	 */
	public static String			PATH					= System.getProperty("user.dir") + "/plugins/BraveNex/";
	public static String			PATH_MENUS				= System.getProperty("user.dir") + "/plugins/BraveNex/Menus/";
	public static String			PATH_LANG				= System.getProperty("user.dir") + "/plugins/BraveNex/Lang/";

	/**
	 * Each key is also the file name used by save, as key plus ".json".
	 */
	public static HashMap<String, Menu> _menus				= new HashMap<>();
	public static Map<UUID, Joueur> _joueurs				= new HashMap<>();
	/**
	 * For each Blocs value, maps a version string to the item shown for it.
	 */
	public static HashMap<Blocs, HashMap<String, ItemStack>> _blocs		= new HashMap<>();
	public static String			_version;
	public static Updater			_updater				= null;
	/**
	 * The last entry is the fallback that getBlockByVersion uses for versions not listed here.
	 */
	public static String[]			_versions				= new String[] { "1.8", "1.9", "1.10", "1.11", "1.12", "1.13", "1.14" };
	/**
	 * Stays null when Vault or an economy provider is missing.
	 */
	private static Economy			_economie				= null;

	private static Lang				_langue;

	/**
	 * Ce qu'il se passe à l'activation du plugin. Notamment l'enregistrement de l'économie, des commandes, des events etc.
	 */

	@Override
	public void onEnable() {
		ConsoleCommandSender console = Bukkit.getConsoleSender();

		PLUGIN = this;
		// Example: package "org.bukkit.craftbukkit.v1_12_R1" gives segment "v1_12_R1", then
		// "v1_12", then "1_12", and finally "1.12".
		_version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3].replaceAll("_R1", "").replaceAll("_R2", "").replaceAll("_R3", "").replaceAll("v", "").replaceAll("_", ".");

		// Must follow the _version assignment, because isNewer reads it.
		addBlockByVersion(Blocs.ACCEPTER, Principal.isNewer(1.13) ? XMaterial.GREEN_CONCRETE.parseItem() : XMaterial.GREEN_WOOL.parseItem());
		addBlockByVersion(Blocs.REFUSER, Principal.isNewer(1.13) ? XMaterial.RED_CONCRETE.parseItem() : XMaterial.RED_WOOL.parseItem());
		addBlockByVersion(Blocs.EMPTY_SLOT, XMaterial.WHITE_STAINED_GLASS_PANE.parseItem());
		addBlockByVersion(Blocs.SELL_ITEM_ICONE_MATERIAL, XMaterial.ORANGE_STAINED_GLASS_PANE.parseItem());
		addBlockByVersion(Blocs.BUY_ITEM_ICONE_MATERIAL, XMaterial.YELLOW_STAINED_GLASS_PANE.parseItem());
		addBlockByVersion(Blocs.AUGMENTER_NOMBRE, XMaterial.GREEN_STAINED_GLASS_PANE.parseItem());
		addBlockByVersion(Blocs.DIMINUER_NOMBRE, XMaterial.RED_STAINED_GLASS_PANE.parseItem());
		addBlockByVersion(Blocs.DEFAULT_ICONE, XMaterial.BLACK_STAINED_GLASS_PANE.parseItem());

		// The boolean result is ignored, so enabling continues without an economy.
		setupEconomy();
		this.getCommand("em").setExecutor(new CommandeShop());
		this.getCommand("bravenex").setExecutor(new CommandeShop());

		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new OnPlayerJoin(), this);
		Principal.load();

		// A failed update check is caught and only logged, so enabling still completes.
		_updater = new Updater(this, 71413);
		try {
			if (_updater.checkForUpdates()) console.sendMessage(ChatColor.GOLD + "An update was found! New version: " + _updater.getLatestVersion() + " download: " + _updater.getResourceURL());
		} catch (Exception e) {
			console.sendMessage(ChatColor.RED + "Can't connect to spigot servers. Please wait...");
		}

		console.sendMessage(ChatColor.GREEN + "[ExtremeMenu] ExtremeMenu activated");
		console.sendMessage(ChatColor.GREEN + "Author : SampleAuthor");
		console.sendMessage(ChatColor.GREEN + "Discord : SampleUser #0000");
	}

	public static ItemStack getBlockByVersion(Blocs bloc) {
		// Falls back to the "1.14" entry when _version, for example "1.15", has no key. The clone
		// keeps callers from changing the shared stack. A bloc never added makes the first get
		// return null.
		return _blocs.get(bloc).getOrDefault(_version, _blocs.get(bloc).get(_versions[_versions.length - 1])).clone();
	}

	/**
	 * The length check runs first, so "1.8" (3 characters) against 1.13 (4 characters) returns
	 * false even though 1.8 is larger as a double. Otherwise a numeric comparison decides: "1.12"
	 * against 1.13 gives false.
	 */
	public static boolean isNewer(Double version) {
		if (version == 1.1) version += 0.01;
		if (version.toString().length() > _version.length()) return false;
		if (Double.valueOf(_version) >= version) return true;
		return false;
	}

	public static void addBlockByVersion(Blocs bloc, ItemStack toAdd) {
		// Every listed version maps to the same ItemStack instance, and the new map replaces any
		// earlier one for this bloc.
		HashMap<String, ItemStack> versionToBloc = new HashMap<>();

		for (String versionDisponible : _versions) {
			versionToBloc.put(versionDisponible, toAdd);
		}

		_blocs.put(bloc, versionToBloc);
	}

	/**
	 * Créer un menu par défaut si aucun n'a été trouver dans le répertoire menu lors du load.
	 */

	public static void createDefaultMenu() {
		// Builds and registers a single menu named "principal".
		Principal.addMenu("principal");
	}

	/**
	 * S'occper de la vérification des dossiers, si les dossiers n'existes pas,on les créer.
	 */

	public static void createDirectories() {
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		File pluginDirectory = new File(PATH);

		if (!pluginDirectory.exists()) {
			try {
				// The plugin folder is created before the menu folder because
				// Files.createDirectory does not create missing parents. Failures are logged and
				// the method goes on.
				Files.createDirectory(pluginDirectory.toPath());
			} catch (IOException e) {
				console.sendMessage(ChatColor.RED + "Impossible de créer le répertoire, veuillez contacter le développeur !");
				e.printStackTrace();
			}
		}

		File menuDirectory = new File(PATH_MENUS);
		if (!menuDirectory.exists()) {
			try {
				Files.createDirectory(menuDirectory.toPath());
			} catch (IOException e) {
				console.sendMessage(ChatColor.RED + "Impossible de créer le répertoire, veuillez contacter le développeur !");
				e.printStackTrace();
			}
		}
	}

	public static void addMenu(String nom) {
		try {
			// If the constructor throws, nothing is stored. If register throws, the menu is
			// already in _menus. A menu with the same name is replaced.
			Menu menu = new Menu(nom);
			_menus.put(nom, menu);
			Menu.register(menu.getCommande(), Principal.getPlugin());
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * S'occuper de load tout les menus et les configs.
	 */

	public static void load() {
		Principal.createDirectories();
		File menuDirectory = new File(Principal.PATH_MENUS);

		// A folder with any entries, even none ending in JSON, gets no default menu. Only files
		// whose name contains ".json" are loaded.
		if (menuDirectory.listFiles().length > 0) {
			for (File f : menuDirectory.listFiles()) {
				if (f.isFile() && f.getName().contains(".json")) {
					Sauvegarde.loadMenu(f);
				}
			}
		} else {
			Principal.createDefaultMenu();
		}

		// The config loads after the menus.
		Sauvegarde.loadConfig(new File(Principal.PATH + "Config.json"));
	}

	/**
	 * S'occuper de save tout les menus et les configs.
	 */

	public void save() {
		Principal.createDirectories();
		// saveMenu receives only the target file, whose name is built from the menu key.
		for (String s : _menus.keySet()) {
			Sauvegarde.saveMenu(new File(Principal.PATH_MENUS + s + ".json"));
		}

		File configFile = new File(Principal.PATH + "Config.json");
		// The config file is created first if it is absent, then written.
		if (!configFile.exists()) {
			try {
				configFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Sauvegarde.saveConfig(configFile);
	}

	/**
	 * Initialisation de la langue par défaut sur ANGLAIS.
	 */

	public static void setDefaultLangue() {
		// _langue has no initializer, so it stays null until this method or setLangue runs.
		_langue = new ENLang();
	}

	/**
	 * Retourner l'objet de la langue actuelle.
	 */

	public static Lang getLangue() {
		return _langue;
	}

	/**
	 * Définir l'objet de la langue actuelle.
	 */

	public static void setLangue(Lang langue) {
		_langue = langue;
	}

	/**
	 * Retourner l'objet contenant l'ensemble des options de l'économie
	 */

	public static Economy getEconomie() {
		return _economie;
	}

	/**
	 * Initialisation de l'économie du serveur via l'instance créé à partir de Vault.
	 */

	private boolean setupEconomy() {
		// Returns false, leaving _economie null, when Vault is absent or no Economy service is
		// registered.
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		_economie = rsp.getProvider();
		return true;
	}

	/**
	 * Retourne l'instance principal du plugin
	 */

	public static Principal getPlugin() {
		return PLUGIN;
	}

	public void onDisable() {
		// Saving happens before the shutdown message is sent.
		save();
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		console.sendMessage(ChatColor.GREEN + "[ExtremeMenu] ExtremeMenu desactivated");
	}
}
