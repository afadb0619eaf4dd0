/*
 * Points the update check at a local file by way of the "bravenex.updater" property. It checks the
 * announcement in the console and to an operator when versions differ, silence when they match,
 * and the message given when the address cannot be reached. Joining operators see the result of a
 * check made when they join.
 */
package BraveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.standin.v1_13_R2.StandInPlayer;
import org.junit.Test;

public class UpdaterTest extends ServeurDeTest {

	/**
	 * A relative path, so the file lands in the working directory.
	 */
	private static final File VERSION = new File("latest-version.txt");

	private static void ecrire(String version) {
		try {
			Files.write(VERSION.toPath(), version.getBytes(StandardCharsets.UTF_8));
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void laVerificationAnnonceUneNouvelleVersionSeTaitOuNePeutSeConnecter() throws Exception {
		ecrire("9.9");
		// The restart makes the plugin run its check at start against this file.
		System.setProperty("bravenex.updater", VERSION.toURI().toString());
		redemarrer();
		// 71413 is the resource number used in the download link.
		String annonce = "An update was found! New version: 9.9 download: https://www.spigotmc.org/resources/71413";
		assertTrue(console.toString("UTF-8").contains(annonce));
		StandInPlayer alice = rejoindre("Alice", true);
		assertEquals("[BraveNex] " + annonce, dernier(alice));

		// With the file holding the plugin's own version, checkForUpdates compares equal and a
		// joining operator gets no message.
		ecrire(Principal.getPlugin().getDescription().getVersion());
		StandInPlayer bob = rejoindre("Bob", true);
		assertTrue(bob.getMessages().isEmpty());
		assertFalse(Principal._updater.checkForUpdates());

		// Nothing listens on port 1 of the loopback address, so the connection fails without a
		// restart.
		System.setProperty("bravenex.updater", "http://127.0.0.1:1/");
		StandInPlayer carl = rejoindre("Carl", true);
		assertEquals("[BraveNex] Can't connect to spigot servers. Please wait...", dernier(carl));
	}
}
