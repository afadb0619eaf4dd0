/*
 * Shop button that, when its own icon is clicked, passes the clicking player and the stack shown
 * in the shared item slot to the owning ShopCategorie's vendre method.
 */
package Shops.Icones.Boutons;

import WelraTro.Blocs;

import BraveNex.Principal;

import Shops.Icones.Case;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.Icones.ShopCategorie;

import TorviTec.GenerateItem;

import org.bukkit.event.EventHandler;

public class VendreBouton extends Case {

	public final static int SLOT_ITEM = ShopCategorie.SLOT_ITEM;
	
	public VendreBouton(ShopCategorie pere) {
		super(pere, GenerateItem.GenerateItemStack(Principal.getBlockByVersion( Blocs.DEFAULT_ICONE ), Principal.getLangue().PARAMETER_INVALID));
	}

	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event) {
		// Only clicks on this exact icon trigger a sale.
		if (event.getIcone() == this) {
			((ShopCategorie) _pere).vendre(event.getCallerMenu().getPlayer(), event.getCallerMenu().getInventory().getContents()[SLOT_ITEM]);
		}
	}
	
	@Override
	public boolean isModifiable() {
		return false;
	}

}
