/*
 * Builds or edits a Categorie from a builder menu. The constructor adds a size picker at slot 1.
 * build then either creates a new Categorie from the chosen size, parent and icon, or updates the
 * icon and size of the one being edited, and finally stores the result in the parent at the target
 * slot.
 */
package Shops.Icones.Constructeur;

import Exceptions.RequireConfirmationSize;
import Exceptions.SizeTooHigh;

import BraveNex.Principal;

import Shops.Context;
import Shops.Icones.Boutons.AskForVariables.AskForList;
import Shops.Icones.Categorie;
import Shops.Icones.ConfirmationMenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class ConstructeurCategorie extends ConstructeurCase{
	
	/**
	 * Slot that holds the size picker, read back in build.
	 */
	protected final int SLOT_TAILLE_CATEGORIE=1;

	public ConstructeurCategorie(Categorie pere,Categorie toModify, int slot) {
		super(Categorie.class, 1, pere, toModify, slot, Material.CHEST,Principal.getLangue().CATEGORY_BUILDER_TITLE,Principal.getLangue().CATEGORY_BUILDER_DESCRIPTION);
		
		// TAILLE DE LA CATEGORIE //
		List<Object> list = new ArrayList<Object>();
		// Offered sizes are multiples of nine from one to six rows, with 54 listed first.
		list.add(54);
		list.add(9);
		list.add(18);
		list.add(27);
		list.add(36);
		list.add(45);
		AskForList taille;
		if(toModify==null){
			taille = new AskForList(this,SLOT_TAILLE_CATEGORIE,Material.CHEST,list,"choisir la taille");
		}else{
			// When editing, the category's current size is turned into a string and passed to the
			// picker as its preselected value.
			taille = new AskForList(this,SLOT_TAILLE_CATEGORIE,Material.CHEST,toModify.getTaille()+"",list,"choisir la taille");
		}
		setIconeAtSlot(taille,SLOT_TAILLE_CATEGORIE);
	}
	
	@Override
	public void build(Context infos){
		Categorie toAdd=null;
		if(_toModify==null){
			toAdd=new Categorie(getIntegerAtSlot(SLOT_TAILLE_CATEGORIE),_from,getItemStackAtSlot(SLOT_ICONE));
		}else{
			toAdd=(Categorie)_toModify;
			toAdd.setIcone(getItemStackAtSlot(SLOT_ICONE));
			try {
				// A size change may first need confirmation, or may not fit the existing icons;
				// each case is handled below.
				toAdd.setTailleByMenu(infos,toAdd, getIntegerAtSlot(SLOT_TAILLE_CATEGORIE), _from);
			} catch (RequireConfirmationSize e) {
				// Opens the confirmation menu one tick later, after build has returned.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Principal.getPlugin(), new Runnable() {
					
					@Override
					public void run() {
						infos.getMenu().changeCategorie(new ConfirmationMenu(e),infos);
					}
				},1);
			} catch (SizeTooHigh e) {
				infos.getPlayer().sendMessage("Impossible de modifier la taille : Pas assez de place pour les icones, veuillez en supprimer manuellement avant de remodifier la taille");
			}
		}
		// Runs even when the resize was refused or is waiting for confirmation, so the new icon
		// and variables are still applied.
		setVariables(toAdd,infos);
		_from.setIconeAtSlot(toAdd,_slot);
	}

}
