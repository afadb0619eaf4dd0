/*
 * Pairs a Bukkit player with the shop menu currently shown to them; the menu stays null until
 * setShopMenu is called.
 */
package Objet;

import Shops.InterfaceMenu;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Joueur implements Listener {

	private Player				_player;
	private InterfaceMenu		_shop;

	public Joueur(Player player) {
		_player = player;
	}

	public void setShopMenu(InterfaceMenu shop) {
		_shop = shop;
	}

	public InterfaceMenu getShopMenu() {
		return _shop;
	}

	public Player getPlayer() {
		return _player;
	}

}
