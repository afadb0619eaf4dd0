/*
 * Builds or edits a shop entry in a parent category. The constructor puts two double-input buttons
 * at slots 1 and 2 for the buy and sell prices. build then reads those prices and the icon slot's
 * item, creates a new ShopCategorie or updates the edited one, applies the context's variables and
 * places it at the chosen slot of the parent.
 */
package Shops.Icones.Constructeur;

import BraveNex.Principal;

import Shops.Context;
import Shops.Icones.Boutons.AskForVariables.AskForDouble;
import Shops.Icones.Categorie;
import Shops.Icones.Item;
import Shops.Icones.ShopCategorie;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ConstructeurShop extends ConstructeurCase{
    public final int SLOT_PRIX_ACHAT_ITEM = 1;
    public final int SLOT_PRIX_VENTE_ITEM = 2;

    public ConstructeurShop(Categorie pere, ShopCategorie toModify, int slot) {
        super(ShopCategorie.class, 2, pere, toModify, slot, Material.EMERALD, Principal.getLangue().SHOP_BUILDER_TITLE, Principal.getLangue().SHOP_BUILDER_DESCRIPTION);

        _slot = slot;

        //Prix d'achat
        setIconeAtSlot(new AskForDouble(this, SLOT_PRIX_ACHAT_ITEM, Material.GOLD_INGOT, (toModify != null)?toModify.getItem().getPrixAchat():0, Principal.getLangue().CHOOSE_PRICE_BUY_ITEM_DESCRIPTION), SLOT_PRIX_ACHAT_ITEM);

        //Prix de vente
        setIconeAtSlot(new AskForDouble(this, SLOT_PRIX_VENTE_ITEM, Material.GOLD_INGOT, (toModify != null)?toModify.getItem().getPrixVente():0, Principal.getLangue().CHOOSE_PRICE_SELL_ITEM_DESCRIPTION), SLOT_PRIX_VENTE_ITEM);
    }

    @Override
    public void build(Context infos) {
        ShopCategorie toAdd = null;

        if (_toModify == null)
            toAdd = new ShopCategorie(_from, new Item(getItemStackAtSlot(SLOT_ICONE), getDoubleAtSlot(SLOT_PRIX_ACHAT_ITEM), getDoubleAtSlot(SLOT_PRIX_VENTE_ITEM)));
        else {
            toAdd = (ShopCategorie) _toModify;
            // If the icon slot still holds an item similar to the current icon, the sold item
            // keeps its existing stack; otherwise the new icon item also becomes what is sold, so
            // swapping the icon from an emerald to a diamond makes diamonds the sold item.
            ItemStack vendu = getItemStackAtSlot(SLOT_ICONE).isSimilar(toAdd.getItemOfIcone()) ? toAdd.getItem().getItemStack() : getItemStackAtSlot(SLOT_ICONE);

            toAdd.setIcone(getItemStackAtSlot(SLOT_ICONE));
            toAdd.setItem(new Item(vendu, getDoubleAtSlot(SLOT_PRIX_ACHAT_ITEM), getDoubleAtSlot(SLOT_PRIX_VENTE_ITEM)));
        }

        setVariables(toAdd, infos);

        _from.setIconeAtSlot(toAdd, _slot);
    }
}
