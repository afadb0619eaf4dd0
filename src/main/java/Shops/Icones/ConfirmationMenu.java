/*
 * Categorie built with size 9, a null parent and an unnamed bedrock icon; it keeps the pending
 * RequireConfirmation and puts a RequireConfirmationBouton for it in slot 8.
 */
package Shops.Icones;

import Exceptions.RequireConfirmation;

import Shops.Icones.Boutons.RequireConfirmationBouton;

import TorviTec.GenerateItem;

import org.bukkit.Material;

public class ConfirmationMenu extends Categorie
{
	protected RequireConfirmation _requireConfirmation;

	public ConfirmationMenu(RequireConfirmation requireConfirmation)
	{
		super(9, null, GenerateItem.GenerateItemStack(Material.BEDROCK, ""), false);
		_requireConfirmation = requireConfirmation;

		setIconeAtSlot(new RequireConfirmationBouton(this, requireConfirmation), 8);
	}

	public RequireConfirmation getRequireConfirmation()
	{
		return _requireConfirmation;
	}
}
