/*
 * Checks the text commands (listing, languages, switching and translating keys) and that only
 * admins may use them. It also checks what JSONText sends through tellraw, and the material groups
 * of isItem.
 */
package BraveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import WelraTro.ENLang;
import WelraTro.FRLang;
import WelraTro.Lang;

import TorviTec.JSONText;
import TorviTec.Page;
import TorviTec.isItem;

import org.bukkit.Material;
import org.bukkit.standin.v1_13_R2.StandInPlayer;
import org.junit.Test;

public class TextesTest extends ServeurDeTest {

	@Test
	public void lesCommandesDeTraductionSontReserveesAuxAdmins() {
		StandInPlayer alice = rejoindre("Alice", true);
		lignes("Alice /em lang");
		// "/em lang" prints one "* " line per public field of Lang.
		assertEquals(Lang.class.getFields().length, alice.getMessages().stream().filter(m -> m.startsWith("* ")).count());
		assertTrue(alice.getMessages().contains("* PRICE : Price : %price%$"));

		lignes("Alice /em setlang");
		assertEquals("* English", dernier(alice));
		assertTrue(alice.getMessages().contains("* Français"));

		lignes("Alice /em changelang français");
		assertEquals("Langue changée en Français !", dernier(alice));
		assertTrue(Principal.getLangue() instanceof FRLang);
		// Everything after the key, spaces included, becomes the text of the current language.
		lignes("Alice /em changelang english", "Alice /em traduce PRICE Prix : %price% dollars");
		assertTrue(Principal.getLangue() instanceof ENLang);
		assertEquals("Prix : %price% dollars", Principal.getLangue().PRICE);

		StandInPlayer bob = rejoindre("Bob", false);
		// Each admin text command gets the same refusal for a non-op player.
		for (String commande : new String[] { "lang", "setlang", "traduce PRICE x y" }) {
			lignes("Bob /em " + commande);
			assertEquals("You need INVALID PARAMETER permission!", dernier(bob));
		}
		// A non-op player's changelang leaves English in place, and an unknown subcommand gets its
		// own message.
		lignes("Bob /em changelang français", "Bob /em inconnue");
		assertTrue(Principal.getLangue() instanceof ENLang);
		assertEquals("This command doesn't exist", dernier(bob));
	}

	@Test
	public void jsonTextArriveAuJoueurParTellraw() {
		StandInPlayer carl = rejoindre("Carl", false);
		// A tellraw message arrives as plain text: an arrow, the quoted command and the
		// description.
		JSONText.ClickableText(carl, "/help", "affiche l'aide", "/help");
		assertEquals("➳ '/help' : affiche l'aide", dernier(carl));
		JSONText.SuggestText(carl, "/tpa [joueur]", "se téléporter", "/tpa ");
		assertEquals("➳ '/tpa [joueur]' : se téléporter", dernier(carl));
		JSONText.PageSuivante(carl, "Page suivante >>", "/help 1");
		assertEquals("Page suivante >>", dernier(carl));
		JSONText.PagePrecedente(carl, "<< Page précédente", "/help 0");
		assertEquals("<< Page précédente", dernier(carl));

		int avant = carl.getMessages().size();
		// The FACTION page sends 14 messages, the first holding " Factions ". Page names are also
		// accepted as strings.
		JSONText.GlobalHelp(carl, Page.FACTION);
		assertTrue(carl.getMessages().get(avant).contains(" Factions "));
		assertEquals(avant + 14, carl.getMessages().size());
		JSONText.GlobalHelp(carl, "MAGIE");
		assertTrue(carl.getMessages().get(avant + 14).contains(" Magie "));
		JSONText.GlobalHelp(carl, "BASIQUE");
		// The BASIQUE page ends with the next-page link.
		assertEquals("Page suivante >>", dernier(carl));
	}

	@Test
	public void isItemReconnaitSesMateriaux() {
		assertTrue(isItem.axe(Material.GOLDEN_AXE) && isItem.pickaxe(Material.WOODEN_PICKAXE) && isItem.sword(Material.STONE_SWORD));
		assertTrue(isItem.helmet(Material.LEATHER_HELMET) && isItem.chestplate(Material.IRON_CHESTPLATE));
		assertTrue(isItem.leggings(Material.CHAINMAIL_LEGGINGS) && isItem.boots(Material.DIAMOND_BOOTS));
		assertTrue(isItem.food(Material.COOKED_SALMON) && isItem.porte(Material.JUNGLE_DOOR) && isItem.porte(Material.SPRUCE_DOOR));
		assertFalse(isItem.axe(Material.DIAMOND_PICKAXE) || isItem.sword(Material.STICK) || isItem.porte(Material.CHEST) || isItem.food(Material.EMERALD));
	}
}
