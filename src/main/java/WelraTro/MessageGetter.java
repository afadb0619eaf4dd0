/*
 * Builds player-facing text from a message template. Every public overload funnels into one
 * private generateMessage, which fills nine placeholders from the player, icon, shop Item and
 * ItemStack it was given, then converts the '&' colour codes. A placeholder whose inputs are
 * missing becomes the language's PARAMETER_INVALID text. The economy balance is queried only for
 * %need% and %needitem%, and only when they appear.
 */
package WelraTro;

import BraveNex.Principal;

import Shops.Context;
import Shops.Icones.Case;
import Shops.Icones.Item;

import java.util.function.Supplier;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Remplit les placeholders des messages (%price%, %item%...) et transforme les codes couleur '&' en codes du serveur.
 */
public class MessageGetter {

	public static String replaceColor(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	public static String generateMessage(String message) {
		return generateMessage(message, null, null, null, null);
	}

	public static String generateMessage(String message, Case icone) {
		return generateMessage(message, null, icone, null, null);
	}

	public static String generateMessage(String message, Context infos) {
		// This goes through the Context overload, which takes the player and icon from the
		// context; a null context leaves both null.
		return generateMessage(message, infos, null, null);
	}

	public static String generateMessage(String message, Player player, Case icone) {
		return generateMessage(message, player, icone, null, null);
	}

	public static String generateMessage(String message, Player player, Item item, ItemStack objet) {
		return generateMessage(message, player, null, item, objet);
	}

	public static String generateMessage(String message, Context infos, Item item, ItemStack objet) {
		return generateMessage(message, infos == null ? null : infos.getPlayer(), infos == null ? null : infos.getIcone(), item, objet);
	}

	/**
	 * Remplace chaque placeholder par sa valeur, ou par PARAMETER_INVALID si l'objet dont il dépend n'est pas donné.
	 */
	private static String generateMessage(String message, Player player, Case icone, Item item, ItemStack objet) {
		String invalide = Principal.getLangue().PARAMETER_INVALID;
		// hasItem needs both the Item and the stack, since the item prices are multiplied by the
		// stack's amount.
		boolean hasIcone = icone != null, hasItem = item != null && objet != null;

		// No placeholder occurs inside another (for example, %need% is not part of %needitem%), so
		// each one is matched only where it is meant.
		message = remplacer(message, "%price%", () -> hasIcone ? icone.getPrix() : null, invalide);
		message = remplacer(message, "%permission%", () -> hasIcone ? icone.getPermission() : null, invalide);
		// For example, a price of 100 and a balance of 30 give 70.0; a balance above the price
		// gives a negative number.
		message = remplacer(message, "%need%", () -> hasIcone && player != null ? icone.getPrix() - Principal.getEconomie().getBalance(player) : null, invalide);
		message = remplacer(message, "%item%", () -> item != null ? nomItem(item.getItemStack()) : null, invalide);
		message = remplacer(message, "%amount%", () -> objet != null ? objet.getAmount() : null, invalide);
		// The stack amount times the unit buy price, for example 16 × 2 = 32.
		message = remplacer(message, "%priceitembuy%", () -> hasItem ? objet.getAmount() * item.getPrixAchat() : null, invalide);
		message = remplacer(message, "%priceitemsell%", () -> hasItem ? objet.getAmount() * item.getPrixVente() : null, invalide);
		message = remplacer(message, "%needitem%", () -> hasItem && player != null ? objet.getAmount() * item.getPrixAchat() - Principal.getEconomie().getBalance(player) : null, invalide);
		message = remplacer(message, "%needamount%", () -> objet != null ? objet.getAmount() : null, invalide);

		return replaceColor(message);
	}

	/**
	 * La valeur n'est calculée (solde du joueur compris) que si le message contient le placeholder.
	 */
	private static String remplacer(String message, String placeholder, Supplier<Object> calcul, String invalide) {
		if (!message.contains(placeholder))
			return message;
		Object valeur = calcul.get();
		return message.replace(placeholder, valeur != null ? valeur.toString() : invalide);
	}

	private static String nomItem(ItemStack objet) {
		// Without a custom name, the material name is shown in lower case with spaces, for example
		// DIAMOND_SWORD gives "diamond sword".
		return objet.getItemMeta().hasDisplayName() ? objet.getItemMeta().getDisplayName() : objet.getType().toString().replace("_", " ").toLowerCase();
	}
}
