/*
 * One item's 54-slot buy/sell screen. The constructor first fills every slot with a non-modifiable
 * empty-slot Case. It then overwrites fixed slots with quantity buttons, an item preview, sell,
 * buy and back buttons. getItemIcones renders the screen for a chosen stack: the preview shows
 * that stack, and the sell and buy slots show titles or filler depending on _canSell and _canBuy.
 * acheter and vendre charge or pay the stack amount times the unit price through Principal's
 * economy and report the outcome in a message. Clicking this category's icon opens it, or an admin
 * non-left click opens a ConstructeurShop editor.
 */
package Shops.Icones;

import WelraTro.Blocs;
import WelraTro.MessageGetter;

import BraveNex.Principal;

import Shops.Context;
import Shops.Icones.Boutons.AcheterBouton;
import Shops.Icones.Boutons.AskForVariables.AskForBoolean;
import Shops.Icones.Boutons.ModifierNombreBouton;
import Shops.Icones.Boutons.RetourBouton;
import Shops.Icones.Boutons.VendreBouton;
import Shops.Icones.Constructeur.ConstructeurShop;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.InterfaceMenu;

import TorviTec.GenerateItem;
import TorviTec.UtilOperators;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopCategorie extends Categorie
{
	/**
	 * Slots are counted in rows of 9, so 18 to 26 form the third row: down buttons at 18 to 20,
	 * the item at 22, up buttons at 24 to 26. In the last row, 45 is the first slot and 52 and 53
	 * are the last two.
	 */
	public static final int SLOT_DIMINUER_MAX = 18;
	public static final int SLOT_DIMINUER_10 = 19;
	public static final int SLOT_DIMINUER_1 = 20;
	public static final int SLOT_ITEM = 22;
	public static final int SLOT_AUGMENTER_1 = 24;
	public static final int SLOT_AUGMENTER_10 = 25;
	public static final int SLOT_AUGMENTER_MAX = 26;
	public static final int SLOT_RETOUR = 45;
	public static final int SLOT_VENDRE = 52;
	public static final int SLOT_ACHETER = 53;

	@AskForBoolean.AskForBooleanAnnotation(_titre = "CAN_SELL_SHOP_TITLE", _description = { "CAN_SELL_SHOP_DESCRIPTION", "CAN_SELL_SHOP_DESCRIPTION2" }, _acceptedClasses = ShopCategorie.class)
	protected boolean _canSell = false;
	/**
	 * The field initializer matches the annotation's _defaultValue of true; selling starts
	 * disabled.
	 */
	@AskForBoolean.AskForBooleanAnnotation(_titre = "CAN_BUY_SHOP_TITLE", _description = { "CAN_BUY_SHOP_DESCRIPTION", "CAN_BUY_SHOP_DESCRIPTION2" }, _acceptedClasses = ShopCategorie.class, _defaultValue = true)
	protected boolean _canBuy = true;
	protected Item _item;

	/**
	 * The category icon uses the item's display name when it has one, otherwise the material name
	 * in lower case with spaces, e.g. DIAMOND_SWORD becomes "diamond sword".
	 */
	public ShopCategorie(Categorie pere, Item item)
	{
		super(54, pere, GenerateItem.GenerateItemStack(item.getType(),
				"" + UtilOperators.iif(item.getItemStack().getItemMeta().hasDisplayName(), item.getItemStack().getItemMeta().getDisplayName(),
						item.getItemStack().getType().toString().replace("_", " ").toLowerCase())),
				false);
		_item = item;

		// Filling all 54 slots first leaves no empty slot, so the fixed-slot lookups in
		// getItemIcones find an icon.
		for (int i = 0; i < 54; i++)
		{
			setIconeAtSlot(new Case(this,
					GenerateItem.GenerateItemStack(Principal.getBlockByVersion(Blocs.EMPTY_SLOT), Principal.getLangue().EMPTY_SLOT_TEXT), false),
					i);
		}
		setIconeAtSlot(new ModifierNombreBouton(this, AugmenterNombre.ADD_MAX), SLOT_AUGMENTER_MAX);
		setIconeAtSlot(new ModifierNombreBouton(this, AugmenterNombre.ADD_DIX), SLOT_AUGMENTER_10);
		setIconeAtSlot(new ModifierNombreBouton(this, AugmenterNombre.ADD_UN), SLOT_AUGMENTER_1);
		setIconeAtSlot(new Case(this, _item.getItemStack()), SLOT_ITEM);
		setIconeAtSlot(new ModifierNombreBouton(this, AugmenterNombre.DIMINUER_UN), SLOT_DIMINUER_1);
		setIconeAtSlot(new ModifierNombreBouton(this, AugmenterNombre.DIMINUER_DIX), SLOT_DIMINUER_10);
		setIconeAtSlot(new ModifierNombreBouton(this, AugmenterNombre.DIMINUER_MAX), SLOT_DIMINUER_MAX);
		setIconeAtSlot(new VendreBouton(this), SLOT_VENDRE);
		setIconeAtSlot(new AcheterBouton(this), SLOT_ACHETER);
		setIconeAtSlot(new RetourBouton(this), SLOT_RETOUR);
	}

	/**
	 * Unlike Case, there is no isModifiable check: every admin non-left click opens the shop
	 * editor, and every other click opens this shop in the caller's menu.
	 */
	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event)
	{
		if (event.getIcone() == this)
		{
			InterfaceMenu menu = event.getCallerMenu();
			if (event.isAdmin() && event.getClickType() != ClickType.LEFT)
			{
				menu.changeCategorie(new ConstructeurShop(menu.getCategorieActuelle(), this, event.getSlot()), event.getInfos());
			} else
			{
				menu.changeCategorie(this, event.getInfos());
			}
		}
	}

	/**
	 * Returns silently when buying is disabled. Example: 16 items at a unit price of 2.5 cost 40.
	 * A full inventory (firstEmpty returns -1) or a balance below the price only produces a
	 * message.
	 */
	public void acheter(Player player, ItemStack objet, Context context)
	{
		if (!_canBuy)
			return;
		ItemStack itemAtSlot = objet.clone();
		double prix = itemAtSlot.getAmount() * getItem().getPrixAchat();
		if (player.getInventory().firstEmpty() != -1)
		{
			if (Principal.getEconomie().getBalance(player) >= prix)
			{
				// Money is withdrawn before the item is given; the given stack goes through the
				// Context first.
				Principal.getEconomie().withdrawPlayer(player, prix);
				player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_BOUGHT_ITEM, player, _item, itemAtSlot.clone()));
				player.getInventory().addItem(GenerateItem.GenerateItemStackWithContext(itemAtSlot, context));
			} else
			{
				player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_DOESNT_HAVE_ENOUGH_MONEY_ITEM, player, _item, itemAtSlot.clone()));
			}
		} else
		{
			player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_DOESNT_HAVE_EMPTY_SLOT, player, _item, itemAtSlot.clone()));
		}
	}

	/**
	 * Returns silently when selling is disabled; no free slot is needed, because items leave the
	 * inventory.
	 */
	public void vendre(Player player, ItemStack objet)
	{
		if (!_canSell)
			return;
		ItemStack itemAtSlot = objet.clone();
		double prix = itemAtSlot.getAmount() * getItem().getPrixVente();
		// containsAtLeast counts matching items across all stacks, so 10 + 6 split over two slots
		// satisfy a request for 16.
		if (player.getInventory().containsAtLeast(itemAtSlot, itemAtSlot.getAmount()))
		{
			player.getInventory().removeItem(itemAtSlot);
			Principal.getEconomie().depositPlayer(player, prix);
			player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_SOLD_ITEM, player, _item, itemAtSlot.clone()));
		} else
		{
			player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_DOESNT_HAVE_ENOUGH_ITEM_SELL, player, _item, itemAtSlot.clone()));
		}
	}

	/**
	 * Prefixes the coloured SHOP_TAG to the name after the parent class has built the icon.
	 */
	@Override
	public ItemStack getIcone(Context infos)
	{
		ItemStack icone = super.getIcone(infos);
		ItemMeta meta = icone.getItemMeta();
		meta.setDisplayName(MessageGetter.replaceColor(Principal.getLangue().SHOP_TAG) + " " + meta.getDisplayName());
		icone.setItemMeta(meta);
		return icone;
	}

	public Item getItem()
	{
		return _item;
	}

	public void setItem(Item item)
	{
		_item = item;
	}

	/**
	 * Renders the screen with the default item stack as the chosen stack.
	 */
	@Override
	public ItemStack[] getAllIcones(Context infos)
	{
		return getItemIcones(null, infos);
	}

	/**
	 * Null objet means the item's own stack with the Context applied; otherwise objet carries the
	 * chosen quantity shown and priced by the message templates.
	 */
	public ItemStack[] getItemIcones(ItemStack objet, Context infos)
	{
		ItemStack[] items = new ItemStack[54];
		if (objet == null)
		{
			objet = GenerateItem.GenerateItemStackWithContext(getItem().getItemStack(), infos);
		}
		// Any slot whose lookup throws NullPointerException stays null in the result.
		for (int i = 0; i < 54; i++)
		{
			try
			{
				items[i] = getIconeAtSlot(i).getIcone(infos);
			} catch (NullPointerException e)
			{
				// Empty slots are left without an icon
			}
		}
		// These lookups are not guarded, so each fixed slot must hold an icon; the constructor
		// places one in each.
		items[SLOT_DIMINUER_MAX] = getIconeAtSlot(SLOT_DIMINUER_MAX).getIcone(infos);
		items[SLOT_DIMINUER_10] = getIconeAtSlot(SLOT_DIMINUER_10).getIcone(infos);
		items[SLOT_DIMINUER_1] = getIconeAtSlot(SLOT_DIMINUER_1).getIcone(infos);
		// The preview slot shows objet rather than the stored Case, so the displayed quantity
		// follows the buttons.
		items[SLOT_ITEM] = GenerateItem.GenerateItemStackWithContext(objet, infos);
		items[SLOT_AUGMENTER_1] = getIconeAtSlot(SLOT_AUGMENTER_1).getIcone(infos);
		items[SLOT_AUGMENTER_10] = getIconeAtSlot(SLOT_AUGMENTER_10).getIcone(infos);
		items[SLOT_AUGMENTER_MAX] = getIconeAtSlot(SLOT_AUGMENTER_MAX).getIcone(infos);
		items[SLOT_RETOUR] = getIconeAtSlot(SLOT_RETOUR).getIcone(infos);
		// When selling or buying is disabled, its slot shows the empty-slot filler instead of an
		// action title.
		if (_canSell)
		{
			items[SLOT_VENDRE] = GenerateItem.GenerateItemStack(Principal.getBlockByVersion(Blocs.SELL_ITEM_ICONE_MATERIAL),
					MessageGetter.generateMessage(Principal.getLangue().SHOP_SELL_ITEM_TITLE, infos, _item, objet));
		} else
		{
			items[SLOT_VENDRE] = GenerateItem.GenerateItemStack(Principal.getBlockByVersion(Blocs.EMPTY_SLOT), Principal.getLangue().EMPTY_SLOT_TEXT);
		}
		if (_canBuy)
		{
			items[SLOT_ACHETER] = GenerateItem.GenerateItemStack(Principal.getBlockByVersion(Blocs.BUY_ITEM_ICONE_MATERIAL),
					MessageGetter.generateMessage(Principal.getLangue().SHOP_BUY_ITEM_TITLE, infos, _item, objet));
		} else
		{
			items[SLOT_ACHETER] = GenerateItem.GenerateItemStack(Principal.getBlockByVersion(Blocs.EMPTY_SLOT), Principal.getLangue().EMPTY_SLOT_TEXT);
		}

		return items;
	}
}
