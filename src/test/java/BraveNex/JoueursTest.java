/*
 * Plays menus as ordinary players: opening and leaving a category, paid, permission-locked and
 * closing icons, and shop buying and selling with quantity limits. The class fixture fills slots
 * 0–4 of the root category once, and later tests rely on those slots. Money is set with "money"
 * lines and read back through Principal.getEconomie().
 */
package BraveNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.Item;
import Shops.Icones.ShopCategorie;

import TorviTec.GenerateItem;

import java.lang.reflect.Field;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.v1_13_R2.StandInPlayer;
import org.junit.BeforeClass;
import org.junit.Test;

public class JoueursTest extends ServeurDeTest {

	/**
	 * The root category of "principal", shared by the fixture and the last test.
	 */
	private static Categorie racine;

	@BeforeClass
	public static void construire() throws Exception {
		racine = Principal._menus.get("principal").getCategoriePrincipal();
		Principal.addMenu("12.5");
		Case payante = new Case(racine, GenerateItem.GenerateItemStack(Material.EMERALD, "Payante"));
		payante.setPrix(12.5);
		payante.setCommande("em open %price%", false);
		racine.setIconeAtSlot(payante, 0);
		Case vip = new Case(racine, GenerateItem.GenerateItemStack(Material.GOLD_INGOT, "Vip"));
		vip.setPermission("vip");
		racine.setIconeAtSlot(vip, 1);
		Case fermer = new Case(racine, GenerateItem.GenerateItemStack(Material.BARRIER, "Fermer"));
		fermer.setShouldClose(true);
		racine.setIconeAtSlot(fermer, 2);
		racine.setIconeAtSlot(new Categorie(27, racine, GenerateItem.GenerateItemStack(Material.CHEST, "Coffre")), 3);
		ShopCategorie shop = new ShopCategorie(racine, new Item(new ItemStack(Material.COOKED_BEEF), 2, 1));
		// _canSell is set to true through reflection on the private field.
		Field canSell = ShopCategorie.class.getDeclaredField("_canSell");
		canSell.setAccessible(true);
		canSell.set(shop, true);
		racine.setIconeAtSlot(shop, 4);
	}

	@Test
	public void uneCategorieSOuvreEtSonRetourRevientAuParent() {
		StandInPlayer bob = rejoindre("Bob", false);
		// Slot 27 lies past the 27-slot category and does not leave it. The category's return
		// button sits at 18, the first slot of its last row.
		lignes("give Bob STICK", "Bob /em open principal", "click Bob 3", "click Bob 27");
		assertEquals(".../principal/Coffre", titre(bob));
		lignes("click Bob 18");
		assertEquals(".../principal", titre(bob));
	}

	@Test
	public void uneIconePayeLanceSaCommandeRefuseOuFerme() {
		StandInPlayer eve = rejoindre("Eve", false);
		lignes("money Eve 5", "Eve /principal");
		assertTrue(lore(eve, 0).contains("Price : 12.5$"));
		lignes("click Eve 0");
		// The balance of 5 is short of 12.5 by 7.5.
		assertEquals("You need 7.5$ more to do that!", dernier(eve));
		lignes("click Eve 1");
		assertEquals("You need vip permission!", dernier(eve));

		// "money" sets the balance rather than adding to it: 20 − 12.5 leaves 7.5, not 12.5. The
		// command then opens menu "12.5".
		lignes("money Eve 20", "click Eve 0");
		assertEquals("You've payed 12.5$!", dernier(eve));
		assertEquals(7.5, Principal.getEconomie().getBalance(eve), 0);
		assertEquals(".../12.5", titre(eve));

		lignes("Eve /principal", "click Eve 2");
		// The closing icon leaves the player with no open inventory.
		assertNull(eve.getOpenInventory());
	}

	@Test
	public void leShopAjusteLaQuantiteAcheteEtVend() {
		StandInPlayer dan = rejoindre("Dan", false);
		// The shop view shows the chosen quantity at slot 22, starting at 1.
		lignes("Dan /principal", "click Dan 4");
		assertEquals(1, slot(dan, 22).getAmount());
		// Clicking slot 20 at quantity 1 leaves it at 1, so the quantity never drops below 1.
		lignes("click Dan 20");
		assertEquals(1, slot(dan, 22).getAmount());
		lignes("click Dan 26", "click Dan 25");
		assertEquals(64, slot(dan, 22).getAmount());
		lignes("click Dan 19", "click Dan 20", "click Dan 24");
		assertEquals(54, slot(dan, 22).getAmount());
		lignes("click Dan 18", "click Dan 25", "click Dan 20");
		// Prices scale with quantity: 10 × 2 makes 20.0 to buy and 10 × 1 makes 10.0 to sell.
		assertEquals("Buy 10 cooked beef for 20.0$!", nom(dan, 53));
		assertEquals("Sell 10 cooked beef for 10.0$!", nom(dan, 52));

		lignes("click Dan 53");
		assertEquals("You need 20.0$ more to do that!", dernier(dan));
		lignes("click Dan 52");
		assertEquals("You need 10 cooked beef to sell it!", dernier(dan));

		// 100 − 20 + 10 leaves 90, and buying then selling 10 leaves slot 0 empty.
		lignes("money Dan 100", "click Dan 53");
		assertEquals("You bought 10 cooked beef for 20.0$!", dernier(dan));
		assertTrue(dan.getInventory().containsAtLeast(new ItemStack(Material.COOKED_BEEF), 10));
		lignes("click Dan 52");
		assertEquals("You sold 10 cooked beef for 10.0$!", dernier(dan));
		assertEquals(90, Principal.getEconomie().getBalance(dan), 0);
		assertNull(dan.getInventory().getItem(0));

		// 2304 sticks are 36 stacks of 64, enough to fill the inventory, so the purchase is
		// refused.
		lignes("give Dan STICK 2304", "click Dan 53");
		assertEquals("You don't have enough empty slots in your inventory", dernier(dan));

		try {
			// The buy button stays a yellow pane under 1.10 and 1.16. The finally block puts back
			// 1.13 for the tests that follow.
			for (String version : new String[] { "1.10", "1.16" }) {
				Principal._version = version;
				lignes("Dan /principal", "click Dan 4");
				assertEquals(Material.YELLOW_STAINED_GLASS_PANE, slot(dan, 53).getType());
			}
		} finally {
			Principal._version = "1.13";
		}
	}

	@Test
	public void unShopSansVenteNiAchatNeVendNiNePaie() throws Exception {
		// Buying is turned off through reflection on a new shop in slot 5. Clicking 52 (sell) and
		// 53 (buy) must change neither the balance of 10 nor the single beef.
		ShopCategorie ferme = new ShopCategorie(racine, new Item(new ItemStack(Material.COOKED_BEEF), 2, 1));
		Field canBuy = ShopCategorie.class.getDeclaredField("_canBuy");
		canBuy.setAccessible(true);
		canBuy.set(ferme, false);
		racine.setIconeAtSlot(ferme, 5);
		StandInPlayer fay = rejoindre("Fay", false);
		lignes("give Fay COOKED_BEEF", "money Fay 10", "Fay /principal", "click Fay 5", "click Fay 52", "click Fay 53");
		assertEquals(10, Principal.getEconomie().getBalance(fay), 0);
		assertEquals(1, fay.getInventory().getItem(0).getAmount());
	}
}
