/*
 * A Bukkit event raised when a player clicks in their own inventory while a menu is open. It
 * records the menu, the category being viewed, the clicked item, the admin flag, the click type,
 * the slot and the context. Listeners compare the category with themselves to decide whether the
 * click is theirs.
 */
package Shops.Icones.IconesEvent;

import Shops.Context;
import Shops.Icones.Categorie;
import Shops.InterfaceMenu;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public class OwnInventoryClickedEvent extends Event{

    //Player
    protected InterfaceMenu _menu;

    /**
     * The category open when the click happened, which handlers compare against by reference.
     */
    protected Categorie _categorieIn;

    //Inventory
    protected ItemStack _currentItem;

    protected boolean _isAdmin;
    protected ClickType _clickType;

    protected int _slot;

    //Fonctions préexistantes de Listener
    protected static final HandlerList HANDLERS = new HandlerList();


    protected Context _infos;

    public OwnInventoryClickedEvent(InterfaceMenu menu, Categorie categorieIn, ItemStack currentItem, boolean isAdmin, ClickType clickType, int slot, Context infos) {
        _menu = menu;
        _categorieIn = categorieIn;

        // May be null when the clicked slot is empty.
        _currentItem = currentItem;
        _isAdmin = isAdmin;
        _clickType = clickType;
        _slot = slot;
        _infos = infos;
    }

    /**
     * Read from the stored menu, not from the context.
     */
    public Player getPlayer() {
        return _menu.getPlayer();
    }

    public ItemStack getCurrentItem() {
        return _currentItem;
    }

    public InterfaceMenu getCallerMenu() {
        return _menu;
    }

    public int getSlot() {
        return _slot;
    }

    public ClickType getClickType() {
        return _clickType;
    }

    public boolean isAdmin() {
        return _isAdmin;
    }

    public Categorie getCategorie() {
        return _categorieIn;
    }

    public Context getInfos() {
        return _infos;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    /**
     * Bukkit needs this static accessor for listener registration.
     */
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
