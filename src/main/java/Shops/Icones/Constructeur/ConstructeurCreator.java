/*
 * A 54-slot menu with a bedrock icon. Slots 0 to 3 hold the plain icon, return, shop and category
 * builders, all aimed at the same parent slot, and slot 45 holds a back button.
 */
package Shops.Icones.Constructeur;

import BraveNex.Principal;

import Shops.Icones.Boutons.RetourBouton;
import Shops.Icones.Case;
import Shops.Icones.Categorie;

import TorviTec.GenerateItem;

import org.bukkit.Material;

public class ConstructeurCreator extends Categorie{

	public ConstructeurCreator(Categorie pere, int slot) {
		super(54, pere, GenerateItem.GenerateItemStack(Material.BEDROCK,""), false);
		
		setIconeAtSlot(new ConstructeurCase(Case.class,this,null,slot,Material.STICK, Principal.getLangue().ICON_BUILDER_TITLE, Principal.getLangue().ICON_BUILDER_DESCRIPTION),0);
		setIconeAtSlot(new ConstructeurRetour(this, null, slot),1);
		setIconeAtSlot(new ConstructeurShop(this, null, slot),2);
		setIconeAtSlot(new ConstructeurCategorie(this, null, slot),3);

		setIconeAtSlot(new RetourBouton(this),45);

	}

}
