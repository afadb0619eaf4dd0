/*
 * Back button shown as a barrier with the language's return text. A left click, or any click by a
 * non-admin, moves the menu to the parent of this button's category. An admin's non-left click
 * instead opens a ConstructeurRetour to edit this button at its slot.
 */
package Shops.Icones.Boutons;

import BraveNex.Principal;

import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.Constructeur.ConstructeurRetour;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.InterfaceMenu;

import TorviTec.GenerateItem;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.ClickType;

public class RetourBouton extends Case {

	public RetourBouton(Categorie pere) {
		super(pere, GenerateItem.GenerateItemStack(Material.BARRIER, Principal.getLangue().RETURN_BUTTON_TEXT));
	}
	
	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event) {
		if (event.getIcone() == this) {
			InterfaceMenu menu = event.getCallerMenu();
			if (event.isAdmin() && event.getClickType() != ClickType.LEFT) {
				menu.changeCategorie(new ConstructeurRetour(menu.getCategorieActuelle(), event.getIcone(), event.getSlot()), event.getInfos());
			} else {
				// _pere is the category given to the constructor, so getPere goes one level above
				// it.
				menu.changeCategorie(_pere.getPere(), event.getInfos());
			}
		}
	}
	
	@Override
	public boolean isModifiable() {
		return false;
	}
	
}
