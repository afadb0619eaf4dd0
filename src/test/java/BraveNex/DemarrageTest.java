/*
 * Checks the plugin's start, stop and help output. It checks three things: the activation message
 * in the captured console, that a joining player is registered and the help pages, and the save
 * files written when the server stops.
 */
package BraveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.standin.v1_13_R2.StandInPlayer;
import org.junit.Test;

public class DemarrageTest extends ServeurDeTest {

	@Test
	public void lePluginDemarreEnregistreLeJoueurEtSauvegardeALArret() throws Exception {
		// console gathers System.out from the start made in ServeurDeTest.
		assertTrue(console.toString("UTF-8").contains("[ExtremeMenu] ExtremeMenu activated"));

		StandInPlayer alice = rejoindre("Alice", true);
		assertTrue(Principal._joueurs.containsKey(alice.getUniqueId()));

		// /em and /bravenex both print the help header, hence a count of 2.
		lignes("Alice /em help", "Alice /bravenex help");
		assertEquals(2, alice.getMessages().stream().filter(m -> m.contains("EXTREME MENUS")).count());
		assertTrue(alice.getMessages().contains("* \"/em add [menu's name]\" Create a new Menu with a custom name"));

		lignes("Alice /em open principal");
		assertEquals(".../principal", titre(alice));

		// Stopping the server must write both the config and the "principal" menu file.
		serveur.stop();
		assertTrue(new File(Principal.PATH + "Config.json").isFile());
		assertTrue(new File(Principal.PATH_MENUS + "principal.json").isFile());
	}

	@Test
	public void laideDUnJoueurNeMontreQueOpen() {
		StandInPlayer bob = rejoindre("Bob", false);
		lignes("Bob /em help");
		// A non-op player's help holds only three messages: the header, the "open" line and the
		// footer.
		assertEquals("------- EXTREME MENUS-------", bob.getMessages().get(bob.getMessages().size() - 3));
		assertEquals("* \"/em open [menu's name]\" Open a specific menu through his name", bob.getMessages().get(bob.getMessages().size() - 2));
		assertEquals("------------------", dernier(bob));
	}
}
