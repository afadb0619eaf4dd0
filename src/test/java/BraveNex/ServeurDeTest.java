/*
 * Starts the plugin through a StandInServer once per test class, with a cleared data directory and
 * the update check pointed away from the network. Standard output is copied into console so tests
 * can search the log, and after each test the log is checked for failed events. The static helpers
 * send text lines to the server ("join", "click", "give", "money" or chat) and read the player's
 * top inventory and messages.
 */
package BraveNex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.v1_13_R2.StandInPlayer;
import org.bukkit.standin.v1_13_R2.StandInServer;
import org.junit.After;
import org.junit.Assert;
import org.junit.BeforeClass;

/**
 * Démarre le plugin dans le serveur de remplacement (stubs/), dans le répertoire target/run, comme un serveur le ferait.
 */
public abstract class ServeurDeTest {

	/**
	 * Replaced at each redemarrer, so the tests always use the latest start.
	 */
	protected static StandInServer			serveur;
	/**
	 * Never reset, so it holds the output of every start in this JVM.
	 */
	protected static ByteArrayOutputStream	console		= new ByteArrayOutputStream();

	@BeforeClass
	public static void demarrer() throws Exception {
		// "file:absent" makes the update check fail with an IOException while reading instead of
		// reaching SpigotMC. A value already set is kept.
		if (System.getProperty("bravenex.updater") == null)
			System.setProperty("bravenex.updater", "file:absent");
		PrintStream sortie = System.out;
		// Each byte goes both to console and to the former output. The stream is UTF-8 with
		// autoflush.
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				console.write(b);
				sortie.write(b);
			}
		}, true, "UTF-8"));
		// Deletes earlier data so the plugin starts without saved files, then recreates the parent
		// folder.
		supprimer(new File(Principal.PATH));
		new File(Principal.PATH).getParentFile().mkdirs();
		redemarrer();
	}

	@After
	public void aucunEvenementNEchoue() throws Exception {
		// Because console accumulates, one failed event also fails every later check.
		Assert.assertFalse(console.toString("UTF-8").contains("Could not pass event"));
	}

	/**
	 * Builds a new server and loads the plugin from the plugin.yml on the test classpath. The
	 * previous server is not stopped here.
	 */
	protected static void redemarrer() throws Exception {
		serveur = new StandInServer();
		serveur.loadPlugin(ServeurDeTest.class.getClassLoader(), ServeurDeTest.class.getResourceAsStream("/plugin.yml"));
	}

	/**
	 * Children are deleted first because File.delete removes only empty directories. listFiles
	 * returns null for a plain or missing file.
	 */
	private static void supprimer(File f) {
		File[] enfants = f.listFiles();
		if (enfants != null)
			for (File enfant : enfants)
				supprimer(enfant);
		f.delete();
	}

	protected static StandInPlayer rejoindre(String nom, boolean op) {
		// The " op" suffix makes the player join as an operator.
		serveur.handle("join " + nom + (op ? " op" : ""));
		return serveur.getPlayer(nom);
	}

	protected static void lignes(String... lignes) {
		for (String ligne : lignes)
			serveur.handle(ligne);
	}

	protected static ItemStack slot(StandInPlayer joueur, int slot) {
		return joueur.getOpenInventory().getTopInventory().getItem(slot);
	}

	/**
	 * Color codes are stripped. An empty slot returns null and throws a NullPointerException here.
	 */
	protected static String nom(StandInPlayer joueur, int slot) {
		return ChatColor.stripColor(slot(joueur, slot).getItemMeta().getDisplayName());
	}

	protected static List<String> lore(StandInPlayer joueur, int slot) {
		return slot(joueur, slot).getItemMeta().getLore().stream().map(ChatColor::stripColor).collect(Collectors.toList());
	}

	protected static String titre(StandInPlayer joueur) {
		return ChatColor.stripColor(joueur.getOpenInventory().getTopInventory().getTitle());
	}

	/**
	 * Throws IndexOutOfBoundsException if the player has no messages yet.
	 */
	protected static String dernier(StandInPlayer joueur) {
		return joueur.getMessages().get(joueur.getMessages().size() - 1);
	}
}
