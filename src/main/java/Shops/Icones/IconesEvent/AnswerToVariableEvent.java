/*
 * A Bukkit event raised when a player answers a variable prompt in a menu. It carries the menu,
 * the prompt, the typed text and the click context.
 */
package Shops.Icones.IconesEvent;

import Shops.Context;
import Shops.Icones.Boutons.AskForVariables.AskForVariable;
import Shops.InterfaceMenu;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class AnswerToVariableEvent extends Event {

    protected AskForVariable _askForVariable;
    protected String _message;

    //Fonctions préexistantes de Listener
    protected static final HandlerList HANDLERS = new HandlerList();

    protected InterfaceMenu _menu;

    protected Player _player;

    protected Context _infos;

    /**
     * The menu must be non-null, because the player is read from it here.
     */
    public AnswerToVariableEvent(InterfaceMenu menu, AskForVariable askForVariable, String message, Context infos) {
        _menu = menu;
        _askForVariable = askForVariable;
        _message = message;
        _player = _menu.getPlayer();
        _infos = infos;
    }

    public AskForVariable getAskForVariable() {
        return _askForVariable;
    }

    public String getMessage() {
        return _message;
    }

    /**
     * Reads the player from the menu at call time, not from the stored _player.
     */
    public Player getPlayer() {
        return  _menu.getPlayer();
    }

    public InterfaceMenu getCallerMenu() {
        return _menu;
    }

    public Context getInfos() {
        return _infos;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    /**
     * Bukkit needs this static accessor to register listeners for the event.
     */
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
