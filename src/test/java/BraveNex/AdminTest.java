/*
 * Drives the admin editing screens through text lines handed to the server, covering three steps:
 * building an icon, editing its description lines, and creating categories, shops and return
 * buttons. It also covers resizing a category, both through the menus and directly on the model.
 * Each menu test joins an operator, opens "principal" in admin mode and clicks slots, then checks
 * the names shown in the open inventory, the last chat message and the model kept in
 * Principal._menus. The tests in this class share one plugin start, so each one works on its own
 * root slot (10, 11, 12, 20).
 */
package BraveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Exceptions.RequireConfirmationSize;
import Exceptions.SizeTooHigh;

import Shops.Icones.Boutons.RetourBouton;
import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.ShopCategorie;

import TorviTec.GenerateItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.v1_13_R2.StandInPlayer;
import org.junit.Test;

public class AdminTest extends ServeurDeTest {

	/**
	 * Reads the model rather than the screen: the icon stored at this slot of the root category of
	 * "principal", or null once the slot is empty, as the end of the first test shows.
	 */
	private static Case icone(int slot) {
		return Principal._menus.get("principal").getCategoriePrincipal().getIconeAtSlot(slot);
	}

	@Test
	public void leConstructeurDIconePlaceUneIconeAvecSesValeurs() {
		StandInPlayer alice = rejoindre("Alice", true);
		// The emerald is given first so it can be picked as the icon's item. Slot 0 of the add
		// choices is "Add an icon" (see MenuTest). The builder starts with one name field and a
		// single empty description field.
		lignes("give Alice EMERALD", "Alice /em open principal admin", "click Alice 10", "click Alice 0", "click Alice 0");
		assertEquals("Choose item's name", nom(alice, 1));
		assertEquals("Choose a description", nom(alice, 2));
		assertNull(slot(alice, 3));

		// Slot 54 lies past the 54-slot top inventory, in the player's own inventory, where it
		// picks the emerald. Each chat line answers the field clicked just before it. Filling the
		// last description field (3) adds a new empty one at 4.
		lignes("click Alice 54", "click Alice 1", "Alice Super", "click Alice 2", "Alice ligne 1", "click Alice 3", "Alice ligne 2");
		assertEquals("Vous avez bien modifié la valeur !", dernier(alice));
		assertEquals(Material.EMERALD, slot(alice, 0).getType());
		assertEquals("Super", nom(alice, 1));
		assertEquals("ligne 2", nom(alice, 3));
		assertEquals("Choose a description", nom(alice, 4));
		// Slot 53 validates the step. The preview at 0 now carries the name and, as lore, the
		// first description line.
		lignes("click Alice 53");
		assertEquals("Super", nom(alice, 0));
		assertEquals("ligne 1", lore(alice, 0).get(0));

		// A price that is not a number is refused and the prompt stays open, so the next chat line
		// "3" still answers it.
		lignes("click Alice 1", "Alice vip", "click Alice 2", "Alice abc");
		assertEquals("Veuillez entrer un nombre !", dernier(alice));
		// "%item%" is refused as this icon type's command while "%price%" below is accepted.
		lignes("Alice 3", "click Alice 3", "Alice %item%");
		assertEquals("Parametre invalide pour ce type d'icone !", dernier(alice));
		// The price is stored as a double, hence "3.0". Slot 4 toggles closing, and GREEN_CONCRETE
		// shows that it is on.
		lignes("Alice em open %price%", "click Alice 4");
		assertEquals("3.0", nom(alice, 2));
		assertEquals(Material.GREEN_CONCRETE, slot(alice, 4).getType());
		lignes("click Alice 53");

		Case placee = icone(10);
		assertEquals("Super", nom(alice, 10));
		assertEquals("vip", placee.getPermission());
		assertEquals(3, placee.getPrix(), 0);
		assertEquals("em open %price%", placee.getCommande());
		assertTrue(placee.shouldClose());

		// A right click on a placed icon reopens its builder on the permission/price/command page.
		// Slot 0 there returns to the name and description page with the stored lines.
		lignes("click Alice 10 right");
		assertEquals("vip", nom(alice, 1));
		assertEquals("em open %price%", nom(alice, 3));
		lignes("click Alice 0");
		assertEquals("ligne 1", nom(alice, 2));
		assertEquals("ligne 2", nom(alice, 3));
		assertEquals("Choose a description", nom(alice, 4));
		// Slots 45 then 46 delete the icon, and the model no longer holds anything at slot 10.
		lignes("click Alice 45", "click Alice 46");
		assertNull(icone(10));
	}

	@Test
	public void lesLignesDeDescriptionSeSuppriment() {
		StandInPlayer alice = rejoindre("Alba", true);
		lignes("Alba /em open principal admin", "click Alba 20", "click Alba 0", "click Alba 0");
		lignes("click Alba 2", "Alba a", "click Alba 3", "Alba b", "click Alba 4", "Alba c");
		// A middle click deletes a line and moves the later ones up. From a, b, c in fields 2, 3
		// and 4, removing 3 leaves a, c, and the empty field moves from 5 to 4.
		lignes("click Alba 3 middle");
		assertEquals("Ligne supprimée", dernier(alice));
		assertEquals("a", nom(alice, 2));
		assertEquals("c", nom(alice, 3));
		assertEquals("Choose a description", nom(alice, 4));
		assertNull(slot(alice, 5));
		// A right click only empties the line: field 2 becomes "" while c keeps field 3.
		lignes("click Alba 2 right");
		assertEquals("", nom(alice, 2));
		assertEquals("c", nom(alice, 3));
	}

	@Test
	public void lesConstructeursDeCategorieDeShopEtDeRetour() {
		StandInPlayer bea = rejoindre("Bea", true);
		lignes("give Bea COOKED_BEEF", "Bea /em open principal admin", "click Bea 11");
		assertEquals("Add an icon", nom(bea, 0));
		assertEquals("Add a Return Button", nom(bea, 1));
		assertEquals("Add a Shop", nom(bea, 2));
		assertEquals("Add a Category", nom(bea, 3));
		// Each click on slot 1 steps the size by 9 and wraps from 54 to 9. The default 54 gives 9
		// after one click and 18 after two (compare slot 1 in the Cleo test).
		lignes("click Bea 3", "click Bea 1", "click Bea 1");
		assertEquals("18", nom(bea, 1));
		lignes("click Bea 53");
		Categorie categorie = (Categorie) icone(11);
		assertEquals(18, categorie.getTaille());
		// A new category gets a return button on the first slot of its last row: slot 9 for 18
		// slots, 18 for 27 (SauvegardeTest), 0 for 9.
		assertEquals(RetourBouton.class, categorie.getIconeAtSlot(9).getClass());
		lignes("click Bea 11");
		assertTrue(titre(bea).endsWith("/Choose the item"));

		// Inside the category, the clicks go to slot 0, then "Add a Shop", then the beef at 54,
		// buy price 2 at slot 1, sell price 1 at slot 2, the toggle at 3, and saving at 53. The
		// shop's name is "[Shop]" plus the lower-cased item name.
		lignes("click Bea 0", "click Bea 2", "click Bea 54", "click Bea 1", "Bea 2", "click Bea 2", "Bea 1", "click Bea 3", "click Bea 53");
		ShopCategorie shop = (ShopCategorie) categorie.getIconeAtSlot(0);
		assertEquals("[Shop] cooked beef", nom(bea, 0));
		assertEquals(2, shop.getItem().getPrixAchat(), 0);
		assertEquals(1, shop.getItem().getPrixVente(), 0);

		// A return button can also be placed by hand through choice 1.
		lignes("click Bea 1", "click Bea 1", "click Bea 53");
		assertEquals(RetourBouton.class, categorie.getIconeAtSlot(1).getClass());

		// A right click reopens the shop editor with its stored buy price and the toggle at 3
		// still on.
		lignes("click Bea 0 right");
		assertEquals("2.0", nom(bea, 1));
		assertEquals(Material.GREEN_CONCRETE, slot(bea, 3).getType());
		lignes("click Bea 1", "Bea 3", "click Bea 2", "Bea 0.5", "click Bea 53");
		assertEquals("[Shop] cooked beef", nom(bea, 0));
		assertEquals(3, shop.getItem().getPrixAchat(), 0);
		assertEquals(0.5, shop.getItem().getPrixVente(), 0);
		assertTrue(new ItemStack(Material.COOKED_BEEF).isSimilar(shop.getItem().getItemStack()));
		// In the editor, slot 55 of the player's inventory, next to the beef at 54, picks the
		// chicken given just before, and the shop's item is replaced by it.
		lignes("give Bea COOKED_CHICKEN", "click Bea 0 right", "click Bea 55", "click Bea 53");
		assertEquals(Material.COOKED_CHICKEN, shop.getItem().getType());
		// Slot 9 holds the category's automatic return button and leads back to the root.
		lignes("click Bea 9");
		assertEquals(".../principal", titre(bea));
	}

	@Test
	public void reduireUneCategorieDemandeConfirmation() {
		StandInPlayer cleo = rejoindre("Cleo", true);
		// A category saved with the default size of 54 is reopened with a right click. One click
		// on slot 1 steps its size from 54 to 9.
		lignes("Cleo /em open principal admin", "click Cleo 12", "click Cleo 3", "click Cleo 53", "click Cleo 12 right", "click Cleo 1");
		assertEquals("9", nom(cleo, 1));
		// The automatic return button at 45 does not fit in 9 slots, so saving only asks for
		// confirmation at slot 8 and the size stays 54.
		lignes("click Cleo 53");
		assertEquals("1 icones vont changer de place à cause du changement de taille", nom(cleo, 8));
		assertEquals(54, ((Categorie) icone(12)).getTaille());
		lignes("click Cleo 8");
		assertEquals(9, ((Categorie) icone(12)).getTaille());
		// Once confirmed, the moved return button lands on slot 0, the only row of a 9-slot
		// category.
		assertEquals(RetourBouton.class, ((Categorie) icone(12)).getIconeAtSlot(0).getClass());
	}

	@Test
	public void setTailleByMenuRedimensionneDemandeOuRefuse() throws Exception {
		// Works on the model directly. The nine icons in slots 0–8 all fit in 9 slots, so
		// shrinking from 18 succeeds without a question.
		Categorie categorie = new Categorie(18, null, GenerateItem.GenerateItemStack(Material.CHEST, "c"));
		for (int i = 0; i < 9; i++)
			categorie.setIconeAtSlot(new Case(categorie, GenerateItem.GenerateItemStack(Material.STICK, "i" + i)), i);
		categorie.setTailleByMenu(null, categorie, 9, null);
		assertEquals(9, categorie.getTaille());

		// After growing to 27, the icon placed at 20 lies outside 18 slots, so shrinking asks
		// about 1 icon.
		categorie.setTailleByMenu(null, categorie, 27, null);
		categorie.setIconeAtSlot(new Case(categorie, GenerateItem.GenerateItemStack(Material.STICK, "i20")), 20);
		try {
			categorie.setTailleByMenu(null, categorie, 18, null);
			fail();
		} catch (RequireConfirmationSize e) {
			assertEquals("1 icones vont changer de place à cause du changement de taille", e.getQuestion());
		}
		// The nine icons in 0–8 plus the one at 20 make ten, which exceed 9 slots, so the resize
		// is refused and the size stays 27.
		try {
			categorie.setTailleByMenu(null, categorie, 9, null);
			fail();
		} catch (SizeTooHigh e) {
			assertEquals(27, categorie.getTaille());
		}
	}
}
