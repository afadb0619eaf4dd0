/*
 * Bundles the player, the clicked icon and the menu that shop events carry; the icon is null when
 * no icon was clicked, as on opening.
 */
package Shops;

import Shops.Icones.Case;

import org.bukkit.entity.Player;

public class Context {

	protected Player				_player;
	protected Case					_icone;
	protected InterfaceMenu			_menu;

	public Context(Player player, Case icone, InterfaceMenu menu) {
		_player = player;
		_icone = icone;
		_menu = menu;
	}

	public Player getPlayer() {
		return _player;
	}

	public Case getIcone() {
		return _icone;
	}

	public InterfaceMenu getMenu() {
		return _menu;
	}

}
