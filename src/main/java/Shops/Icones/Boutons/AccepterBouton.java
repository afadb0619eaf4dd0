/*
 * Confirm button for the icon builder. A click on it, when the menu's current category is a
 * ConstructeurCase, has that builder build from the click's context. The menu then returns to the
 * category the builder was opened from. The button itself reports isModifiable false.
 */
package Shops.Icones.Boutons;

import WelraTro.Blocs;

import BraveNex.Principal;

import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.Constructeur.ConstructeurCase;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.InterfaceMenu;

import TorviTec.GenerateItem;

import org.bukkit.event.EventHandler;

public class AccepterBouton extends Case {

	public AccepterBouton(Categorie pere) {
		super(pere, GenerateItem.GenerateItemStack(Principal.getBlockByVersion( Blocs.ACCEPTER ),
				Principal.getLangue().ACCEPT_BUTTON));
	}
	
	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event) {
		// The identity check makes each instance act only on clicks aimed at itself.
		if (event.getIcone() == this) {
			InterfaceMenu menu = event.getCallerMenu();
			if (menu.getCategorieActuelle() instanceof ConstructeurCase) {
				ConstructeurCase constructeurIcone = (ConstructeurCase) menu.getCategorieActuelle();
				constructeurIcone.build(event.getInfos());
				menu.changeCategorie(constructeurIcone.getFrom(), event.getInfos());
			}
		}
	}

	@Override
	public boolean isModifiable() {
		return false;
	}
}
