/*
 * Quantity button for a shop menu. The constructor turns an AugmenterNombre choice into a signed
 * step with a matching icon and label. Each click adds that step to the stack in the shared item
 * slot, clamps the result and rebuilds the menu around the new amount.
 */
package Shops.Icones.Boutons;

import WelraTro.Blocs;

import BraveNex.Principal;

import Shops.Icones.AugmenterNombre;
import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.Icones.ShopCategorie;
import Shops.InterfaceMenu;

import TorviTec.GenerateItem;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;

public class ModifierNombreBouton extends Case {
	
	public final static int SLOT_ITEM = ShopCategorie.SLOT_ITEM;
	
	/**
	 * Signed step added per click: positive for the ADD choices, negative for the DIMINUER ones,
	 * and left at 0 if no branch below matches.
	 */
	protected int _nombre;
	
	public ModifierNombreBouton(Categorie pere, AugmenterNombre nombre) {
		super(pere, GenerateItem.GenerateItemStack(Principal.getBlockByVersion( Blocs.DEFAULT_ICONE ), Principal.getLangue().PARAMETER_INVALID));
		
		ItemStack icone = new ItemStack(Material.BEDROCK);
		// These defaults are kept when no branch matches, so the label is still built.
		String utilite = "PROBLEME", combien = " PROBLEME";
		
		if (nombre == AugmenterNombre.ADD_MAX) {
			_nombre = 64;
			icone = Principal.getBlockByVersion( Blocs.AUGMENTER_NOMBRE );
			utilite = Principal.getLangue().ADD_NUMBER;
			combien = "maximum";
		}
		else if (nombre == AugmenterNombre.ADD_DIX) {
			_nombre = 10;
			icone = Principal.getBlockByVersion( Blocs.AUGMENTER_NOMBRE );
			utilite = Principal.getLangue().ADD_NUMBER;
			combien = "10";
		}
		else if (nombre == AugmenterNombre.ADD_UN) {
			_nombre = 1;
			icone = Principal.getBlockByVersion( Blocs.AUGMENTER_NOMBRE );
			utilite = Principal.getLangue().ADD_NUMBER;
			combien = "1";
		}
		else if (nombre == AugmenterNombre.DIMINUER_UN) {
			_nombre = -1;
			icone = Principal.getBlockByVersion( Blocs.DIMINUER_NOMBRE );
			utilite = Principal.getLangue().REMOVE_NUMBER;
			combien = "1";
		}
		else if (nombre == AugmenterNombre.DIMINUER_DIX) {
			_nombre = -10;
			icone = Principal.getBlockByVersion( Blocs.DIMINUER_NOMBRE );
			utilite = Principal.getLangue().REMOVE_NUMBER;
			combien = "10";
		}
		else if (nombre == AugmenterNombre.DIMINUER_MAX) {
			_nombre = -64;
			icone = Principal.getBlockByVersion( Blocs.DIMINUER_NOMBRE );
			utilite = Principal.getLangue().REMOVE_NUMBER;
			combien = "minimum";
		}
		
		setIcone(
				GenerateItem.GenerateItemStack(icone, Principal.getLangue().CHANGE_NUMBER_TEXT + " " + utilite + " " + combien)
				);
	}
	
	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event) {
		if (event.getIcone() == this) {
			InterfaceMenu menu = event.getCallerMenu();
			// The amount is changed on a clone, which is then written back with setItem.
			ItemStack itemAtSlot = menu.getInventory().getContents()[SLOT_ITEM].clone();
			
			int nombre = itemAtSlot.getAmount() + _nombre;
			// The result is clamped to between 1 and the max stack size. For example, 16 in a
			// 64-stack with ADD_MAX gives 80 and becomes 64, and 5 with DIMINUER_DIX gives -5 and
			// becomes 1.
			if (nombre >= itemAtSlot.getMaxStackSize()) nombre = itemAtSlot.getMaxStackSize();
			else if (nombre <= 0) nombre = 1;
			
			itemAtSlot.setAmount(nombre);
			
			menu.getInventory().setItem(SLOT_ITEM, itemAtSlot);
			
			// The inventory is rebuilt from the current category with a fresh clone of the new
			// stack. The cast requires the current category to be a ShopCategorie.
			menu.refresh(menu.buildInventaire((ShopCategorie) menu.getCategorieActuelle(), itemAtSlot.clone(), event.getInfos()));
		}
	}
	
	@Override
	public boolean isModifiable() {
		return false;
	}
	
	/**
	 * Returns the signed step, boxed as an Integer.
	 */
	public Integer getNombre() {
		return _nombre;
	}
}
