/*
 * Delete button for the icon builder. A click on it, when the menu's current category is a
 * ConstructeurCase, has that builder remove its icon. The menu then returns to the builder's
 * origin category. The button itself is not modifiable.
 */
package Shops.Icones.Boutons;

import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.Constructeur.ConstructeurCase;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.InterfaceMenu;

import TorviTec.GenerateItem;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;

public class DetruireBouton extends Case {

	public DetruireBouton(Categorie pere) {
		super(pere, GenerateItem.GenerateItemStack(Material.ANVIL,
				ChatColor.RED + "Cliquez ici pour supprimer l'icone"));
	}

	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event) {
		if (event.getIcone() == this) {
			InterfaceMenu menu = event.getCallerMenu();
			// The instanceof check means a click while any other category is shown does nothing.
			if (menu.getCategorieActuelle() instanceof ConstructeurCase) {
				ConstructeurCase constructeurIcone = (ConstructeurCase) menu.getCategorieActuelle();
				constructeurIcone.remove();
				menu.changeCategorie(constructeurIcone.getFrom(), event.getInfos());
			}
		}
	}

	@Override
	public boolean isModifiable() {
		return false;
	}
	
}
