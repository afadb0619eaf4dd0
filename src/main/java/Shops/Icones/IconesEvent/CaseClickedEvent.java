/*
 * A Bukkit event raised when a player clicks an icon in a menu. It carries the clicked item, the
 * admin flag, the click type and the slot. The player, the menu and the icon come from the
 * Context, so that context must hold a menu and an icon.
 */
package Shops.Icones.IconesEvent;

import Shops.Context;
import Shops.Icones.Case;
import Shops.InterfaceMenu;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public class CaseClickedEvent extends Event{

    //Inventory
    protected ItemStack _currentItem;

    protected boolean _isAdmin;
    protected ClickType _clickType;

    protected int _slot;

    //Fonctions préexistantes de Listener
    protected static final HandlerList HANDLERS = new HandlerList();

    protected Context _infos;

    public CaseClickedEvent(ItemStack currentItem, boolean isAdmin, ClickType clickType, int slot, Context infos) {
        _currentItem = currentItem;
        _isAdmin = isAdmin;
        _clickType = clickType;
        _slot = slot;
        _infos = infos;
    }

    /**
     * Resolved through the context each time, so a null context makes every accessor that uses it
     * fail.
     */
    public Player getPlayer() {
        return _infos.getMenu().getPlayer();
    }

    public ItemStack getCurrentItem() {
        return _currentItem;
    }

    public InterfaceMenu getCallerMenu() {
        return _infos.getMenu();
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

    public Case getIcone() {
        return _infos.getIcone();
    }

    public Context getInfos() {
        return _infos;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    /**
     * Bukkit needs this static accessor; it returns the same static list as getHandlers.
     */
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

}
