/*
 * Base icon for asking a player for a value in chat. A left click registers the icon as the menu's
 * pending question, sends a prompt chosen by subtype and closes the inventory. The later
 * AnswerToVariableEvent for this icon parses the message by subtype, stores it, clears the pending
 * question and reopens the menu. storeVariable writes the value as this icon's name and copies the
 * item into the parent category's icon at _slot.
 */
package Shops.Icones.Boutons.AskForVariables;

import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.IconesEvent.AnswerToVariableEvent;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.InterfaceMenu;

import TorviTec.GenerateItem;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public class AskForVariable extends Case {

	protected Object _variable;
	/**
	 * Slot in the parent category whose icon is overwritten with this one's item by storeVariable.
	 */
	protected int _slot;

	public AskForVariable(Categorie pere, int slot, Material type, String nom, String... lores) {
		this(pere, slot, GenerateItem.GenerateItemStack(type, nom, lores));
	}

	public AskForVariable(Categorie pere, int slot, ItemStack item) {
		super(pere, item);
		_slot = slot;
	}

	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event) {
		if (event.getIcone() == this && event.getClickType() == ClickType.LEFT) {
			InterfaceMenu menu = event.getCallerMenu();
			menu.setAskForVariable(this);

			// Only the integer, double and string subtypes get a prompt here, but the inventory
			// closes in every case.
			if (this instanceof AskForInteger) {
				event.getPlayer().sendMessage(ChatColor.AQUA + "Veuillez insérer un nombre entier (exemple : 1) :");
			} else if (this instanceof AskForDouble) {
				event.getPlayer().sendMessage(ChatColor.AQUA + "Veuillez insérer un nombre (exemple : 10.5) :");
			} else if (this instanceof AskForString) {
				event.getPlayer().sendMessage(ChatColor.AQUA + "Veuillez rentrer du texte (exemple : hello world) :");
			}
			event.getPlayer().closeInventory();
		}
	}

	@EventHandler
	public void OnAnswerToVariableEvent(AnswerToVariableEvent event) {
		if (event.getAskForVariable() == this) {

			if (this instanceof AskForInteger) {
				try {
					((AskForInteger) this).setVariable(Integer.valueOf(event.getMessage()));
				} catch (NumberFormatException e) {
					event.getPlayer().sendMessage(ChatColor.RED + "Veuillez entrer un nombre !");
					return;
				}
			} else if (this instanceof AskForDouble) {
				try {
					((AskForDouble) this).setVariable(Double.parseDouble(event.getMessage()));
				} catch (NumberFormatException e) {
					event.getPlayer().sendMessage(ChatColor.RED + "Veuillez entrer un nombre !");
					return;
				}
			} else if (this instanceof AskForString) {
				if (!((AskForString) this).setVariable(event.getMessage(), event.getInfos())) {
					event.getPlayer().sendMessage(ChatColor.RED + "Parametre invalide pour ce type d'icone !");
					return;
				}
			}

			storeVariable();
			
			// Cleared before reopening so that later chat messages no longer count as answers to
			// this icon.
			event.getCallerMenu().setAskForVariable(null);
			event.getCallerMenu().reopen(true, event.getInfos());

			event.getPlayer().sendMessage(ChatColor.AQUA + "Vous avez bien modifié la valeur !");
		}
	}
	
	public void setSlot(int slot) {
		_slot = slot;
	}

	public Object getVariable() {
		return _variable;
	}
	
	public void storeVariable() {
		setIconeName(_variable + "");
		_pere.getIconeAtSlot(_slot).setIcone(getItemOfIcone());
	}
}
