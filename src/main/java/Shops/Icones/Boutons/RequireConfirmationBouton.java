/*
 * Confirm button for an action that needs confirmation. Its item shows the RequireConfirmation
 * question and description. A click while the menu shows a ConfirmationMenu runs that
 * confirmation's build and then switches to its getFrom category.
 */
package Shops.Icones.Boutons;

import WelraTro.Blocs;

import Exceptions.RequireConfirmation;

import BraveNex.Principal;

import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.ConfirmationMenu;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.InterfaceMenu;

import TorviTec.GenerateItem;

import org.bukkit.event.EventHandler;

public class RequireConfirmationBouton extends Case {

	public RequireConfirmationBouton(Categorie pere, RequireConfirmation requireConfirmation) {
		super(pere, GenerateItem.GenerateItemStack(Principal.getBlockByVersion( Blocs.ACCEPTER ),
				requireConfirmation.getQuestion(), requireConfirmation.getQuestionDesc()));
	}
	
	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event) {
		if (event.getIcone() == this) {
			InterfaceMenu menu = event.getCallerMenu();
			// If the current category is not a ConfirmationMenu the click is ignored, so the
			// confirmed action cannot run from any other menu.
			if (menu.getCategorieActuelle() instanceof ConfirmationMenu) {
				ConfirmationMenu confirmationMenu = (ConfirmationMenu) menu.getCategorieActuelle();
				confirmationMenu.getRequireConfirmation().build();
				menu.changeCategorie(confirmationMenu.getRequireConfirmation().getFrom(), event.getInfos());
			}
		}
	}
	
	@Override
	public boolean isModifiable() {
		return false;
	}
}
