/*
 * Checks that menus, icons and texts survive a restart, and that an incomplete or empty config
 * file is filled from the English texts. The restart test builds icons straight on the model,
 * stops the server, clears the memory and starts again, then checks both the model and what a
 * player sees.
 */
package BraveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import WelraTro.ENLang;

import Shops.Icones.Boutons.RetourBouton;
import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.Item;
import Shops.Icones.ShopCategorie;

import TorviTec.GenerateItem;
import TorviTec.Sauvegarde;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.v1_13_R2.StandInPlayer;
import org.junit.Test;

public class SauvegardeTest extends ServeurDeTest {

	@Test
	public void lesMenusEtLesTextesReviennentApresUnRedemarrage() throws Exception {
		rejoindre("Alice", true);
		Categorie racine = Principal._menus.get("principal").getCategoriePrincipal();
		Case icone = new Case(racine, GenerateItem.GenerateItemStack(Material.EMERALD, "Icone", "ligne"));
		icone.setPrix(12.5);
		icone.setPermission("vip");
		icone.setCommande("em help", false);
		racine.setIconeAtSlot(icone, 0);
		Categorie coffre = new Categorie(27, racine, GenerateItem.GenerateItemStack(Material.CHEST, "Coffre"));
		coffre.setIconeAtSlot(new RetourBouton(coffre), 4);
		racine.setIconeAtSlot(coffre, 1);
		racine.setIconeAtSlot(new ShopCategorie(racine, new Item(new ItemStack(Material.COOKED_BEEF), 2, 1)), 2);
		// The new menu, the French language and the translated SHOP_TAG must be saved as well.
		lignes("Alice /em add boutique", "Alice /em changelang français", "Alice /em traduce SHOP_TAG [Magasin]");

		// The menus and the language are cleared before restarting, so every value checked
		// afterwards comes from the saved files.
		serveur.stop();
		Principal._menus.clear();
		Principal.setLangue(null);
		redemarrer();

		racine = Principal._menus.get("principal").getCategoriePrincipal();
		icone = racine.getIconeAtSlot(0);
		assertEquals(Case.class, icone.getClass());
		assertEquals(12.5, icone.getPrix(), 0);
		assertEquals("vip", icone.getPermission());
		assertEquals("em help", icone.getCommande());
		coffre = (Categorie) racine.getIconeAtSlot(1);
		assertEquals(Categorie.class, coffre.getClass());
		assertEquals(27, coffre.getTaille());
		assertEquals(RetourBouton.class, coffre.getIconeAtSlot(4).getClass());
		// The hand-placed return button at 4 and the automatic one at 18, first slot of the last
		// row of 27, both come back.
		assertEquals(RetourBouton.class, coffre.getIconeAtSlot(18).getClass());
		assertEquals(2, ((ShopCategorie) racine.getIconeAtSlot(2)).getItem().getPrixAchat(), 0);
		assertEquals("[Magasin]", Principal.getLangue().SHOP_TAG);
		// A key left untranslated comes back in French, the chosen language.
		assertEquals("&cCette commande n'existe pas", Principal.getLangue().COMMAND_DOESNT_EXIST);

		StandInPlayer bob = rejoindre("Bob", false);
		// Bob clicks the hand-placed return button at 4, which must still lead back to the root.
		lignes("money Bob 10", "Bob /principal", "click Bob 1");
		assertEquals(".../principal/Coffre", titre(bob));
		lignes("click Bob 4");
		assertEquals(".../principal", titre(bob));
		assertEquals("[Magasin] cooked beef", nom(bob, 2));
		lignes("click Bob 2", "click Bob 53");
		assertEquals("Vous avez acheté 1 cooked beef pour 2.0$ !", dernier(bob));
		lignes("Bob /boutique");
		assertEquals(".../boutique", titre(bob));
	}

	@Test
	public void uneConfigIncompleteEstCompleteeEnAnglais() throws Exception {
		File config = new File(Principal.PATH + "Test.json");
		// Only PRICE is present, and every missing key is taken from ENLang.
		Files.write(config.toPath(), "{\"PRICE\": \"&6Prix : %price%\"}".getBytes(StandardCharsets.UTF_8));
		Sauvegarde.loadConfig(config);
		assertEquals("&6Prix : %price%", Principal.getLangue().PRICE);
		assertEquals(new ENLang().COMMAND_DOESNT_EXIST, Principal.getLangue().COMMAND_DOESNT_EXIST);

		// An empty file gives the English language as a whole.
		Files.write(config.toPath(), new byte[0]);
		Sauvegarde.loadConfig(config);
		assertTrue(Principal.getLangue() instanceof ENLang);
	}
}
