package BraveNex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Vérifie sur SpigotMC si une nouvelle version du plugin a été publiée.
 * La propriété système "bravenex.updater" remplace l'adresse de SpigotMC (un fichier ou un serveur local, pour les essais).
 */
public class Updater {

	private JavaPlugin			_plugin;
	private int					_id;
	private String				_derniereVersion;

	public Updater(JavaPlugin plugin, int id) {
		_plugin = plugin;
		_id = id;
	}

	/**
	 * Lit la dernière version publiée ; vrai si elle diffère de celle du plugin.
	 */

	public boolean checkForUpdates() throws IOException {
		URLConnection connexion = new URL(System.getProperty("bravenex.updater", "https://api.spigotmc.org/legacy/update.php?resource=" + _id)).openConnection();
		connexion.setConnectTimeout(5000);
		connexion.setReadTimeout(5000);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(connexion.getInputStream(), StandardCharsets.UTF_8))) {
			_derniereVersion = reader.readLine().trim();
		}
		return !_derniereVersion.equals(_plugin.getDescription().getVersion());
	}

	public String getLatestVersion() {
		return _derniereVersion;
	}

	public String getResourceURL() {
		return "https://www.spigotmc.org/resources/" + _id;
	}
}
