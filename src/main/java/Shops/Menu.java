/*
 * Holds a menu's name, its command (initially the same string) and a root Categorie of 54 slots
 * with no parent, whose icon is a chest named after the menu; register adds a command object to
 * the server's command map, with the plugin's name as fallback prefix.
 */
package Shops;

import BraveNex.Principal;

import Shops.Icones.Categorie;

import TorviTec.GenerateItem;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;

public class Menu {

	protected String			_nom;
	protected String			_commande;
	protected Categorie			_categoriePrincipal;

	public Menu(String nom) {
		_nom = nom;
		_commande = nom;
		_categoriePrincipal = new Categorie(54, null, GenerateItem.GenerateItemStack(Material.CHEST, nom));
	}

	public String getCommande() {
		return _commande;
	}

	public Categorie getCategoriePrincipal() {
		return _categoriePrincipal;
	}

	/**
	 * Ajoute la commande du menu à la liste des commandes du serveur, qui l'ouvre comme "/em open <menu>".
	 */

	public static void register(String commande, Principal plugin) throws ReflectiveOperationException {
		// The server object's class must itself declare a field named commandMap holding a
		// CommandMap, otherwise NoSuchFieldException propagates to the caller; Sauvegarde.loadMenu
		// catches and prints it.
		Field commandMap = plugin.getServer().getClass().getDeclaredField("commandMap");
		commandMap.setAccessible(true);
		((CommandMap) commandMap.get(plugin.getServer())).register(plugin.getName(), new Command(commande) {
			@Override
			public boolean execute(CommandSender sender, String label, String[] args) {
				return Bukkit.dispatchCommand(sender, "em open " + commande);
			}
		});
	}
}
