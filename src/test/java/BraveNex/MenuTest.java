/*
 * Checks that each menu opens through its own command and through "/em open", that a new menu
 * starts empty, and that a non-op player can neither create menus nor enter admin mode.
 */
package BraveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.bukkit.standin.v1_13_R2.StandInPlayer;
import org.junit.Test;

public class MenuTest extends ServeurDeTest {

	@Test
	public void chaqueMenuSOuvreParSaCommandeEtParOpen() {
		StandInPlayer alice = rejoindre("Alice", true);
		StandInPlayer bob = rejoindre("Bob", false);

		lignes("Bob /principal");
		assertEquals(".../principal", titre(bob));

		// "/em add boutique" makes "/boutique" usable at once, and the new menu holds no item.
		lignes("Alice /em add boutique", "Bob /boutique");
		assertEquals(".../boutique", titre(bob));
		assertEquals(0, java.util.Arrays.stream(bob.getOpenInventory().getTopInventory().getContents()).filter(i -> i != null).count());

		lignes("Alice /em open boutique admin", "click Alice 0");
		assertEquals("Add an icon", nom(alice, 0));
		assertEquals("Add a Return Button", nom(alice, 1));
		assertEquals("Add a Shop", nom(alice, 2));
		assertEquals("Add a Category", nom(alice, 3));
		// Slot 45 of the admin add screen is the way back.
		assertEquals("Click here to go backward!", nom(alice, 45));

		lignes("Alice /em open nothing");
		assertEquals("This menu doesn't exist", dernier(alice));
	}

	@Test
	public void unJoueurQuiNEstPasOpNiAjouteNiModifie() {
		StandInPlayer carl = rejoindre("Carl", false);

		lignes("Carl /em add x");
		// The refusal reads exactly "You need INVALID PARAMETER permission!", and no menu "x" is
		// created.
		assertEquals("You need INVALID PARAMETER permission!", dernier(carl));
		assertFalse(Principal._menus.containsKey("x"));

		// A non-op player asking for admin mode gets the normal view, so clicking empty slot 0
		// opens no add screen.
		lignes("Carl /em open principal admin", "click Carl 0");
		assertEquals(".../principal", titre(carl));
		assertNull(slot(carl, 0));
	}
}
