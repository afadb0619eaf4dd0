/*
 * Shop article kept as a material, name and lore, and rebuilt through GenerateItem whenever a
 * stack is needed, together with unit buy and sell prices and an integer reduction.
 */
package Shops.Icones;

import TorviTec.GenerateItem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Item
{
	protected Material	_typeIcone	= Material.BARRIER;
	protected String		_nomIcone		= "";
	protected List<String>	_loresIcone	= new ArrayList<String>();
	/**
	 * Unit prices; ShopCategorie multiplies them by the stack amount.
	 */
	protected double		_prixAchat;
	protected double		_prixVente;
	protected int			_reduction	= 0;

	public Item(ItemStack itemStack, double prixAchat, double prixVente)
	{
		setItemStack(itemStack);
		_prixAchat = prixAchat;
		_prixVente = prixVente;
	}

	/**
	 * Only the type, display name and lore are kept; amount and any other meta are dropped.
	 */
	public void setItemStack(ItemStack icone)
	{
		_typeIcone = icone.getType();
		_nomIcone = icone.getItemMeta().getDisplayName();
		_loresIcone = icone.getItemMeta().getLore();
	}

	public ItemStack getItemStack()
	{
		return GenerateItem.GenerateItemStack(_typeIcone, _nomIcone, _loresIcone);
	}

	public void setReduction(int reduction)
	{
		_reduction = reduction;
	}

	public int getReduction()
	{
		return _reduction;
	}

	public double getPrixVente()
	{
		return _prixVente;
	}

	public double getPrixAchat()
	{
		return _prixAchat;
	}

	public Material getType()
	{
		return _typeIcone;
	}
}
