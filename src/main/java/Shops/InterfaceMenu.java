/*
 * Runs one player's chest shop. It opens a menu's main category, rebuilds the inventory whenever
 * the category changes, and listens to that player's clicks and chat. A click inside the
 * category's slots checks permission and price, runs the icon's command and fires
 * CaseClickedEvent. A click outside those slots fires OwnInventoryClickedEvent. While an
 * AskForVariable is set, the player's chat is swallowed and forwarded as AnswerToVariableEvent.
 * Each instance registers itself as a listener when built and stays registered until destroy.
 */
package Shops;

import WelraTro.MessageGetter;

import BraveNex.Principal;

import Shops.Icones.Boutons.AskForVariables.AskForVariable;
import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.Constructeur.ConstructeurCreator;
import Shops.Icones.IconesEvent.AnswerToVariableEvent;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.Icones.IconesEvent.OwnInventoryClickedEvent;
import Shops.Icones.ShopCategorie;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InterfaceMenu implements Listener {

	protected final int			TAILLE				= 54;
	/**
	 * The title doubles as the key that recognises this menu's inventory in click events, so it
	 * must change together with _inventaire.
	 */
	protected String			_name				= ChatColor.GRAY + "Sh" + ChatColor.DARK_GRAY + "op";
	protected Player			_player;
	protected Inventory			_inventaire;
	protected Categorie			_categorieActuelle;
	/**
	 * Admin mode skips payment and lets clicks where no icon is found open a builder.
	 */
	protected boolean			_adminMode			= false;

	/**
	 * Non-null while the player's next chat line is expected as an answer.
	 */
	protected AskForVariable	_askForVariable		= null;

	public InterfaceMenu(Player player) {
		_player = player;

		// Placeholder inventory; open replaces it through changeCategorie with one sized and
		// titled by the category.
		_inventaire = Bukkit.createInventory(_player, TAILLE, _name);

		Principal.getPlugin().getServer().getPluginManager().registerEvents(this, Principal.getPlugin());
	}

	public void setAskForVariable(AskForVariable askForVariable) {
		_askForVariable = askForVariable;
	}

	public AskForVariable getAskForVariable() {
		return _askForVariable;
	}

	public Categorie getCategorieActuelle() {
		return _categorieActuelle;
	}

	public Player getPlayer() {
		return _player;
	}

	/**
	 * With no lore arguments, the item gets an empty lore list.
	 */
	public static ItemStack GenerateItemStack(Material materiau, String nom, String... lores) {
		ItemStack item = new ItemStack(materiau, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(nom);
		List<String> finalLores = new ArrayList<>();
		for (String lore : lores)
			finalLores.add(lore);
		meta.setLore(finalLores);
		item.setItemMeta(meta);
		return item;
	}

	public ItemStack[] buildInventaire(Categorie categorie, Context infos) {
		return categorie.getAllIcones(infos);
	}

	public ItemStack[] buildInventaire(ShopCategorie categorie, ItemStack objet, Context infos) {
		return categorie.getItemIcones(objet, infos);
	}

	/**
	 * Order matters: changeCategorie replaces _inventaire, so it must run before openInventory.
	 */
	public void open(Menu menu, boolean adminMode) {
		Context context = new Context(_player, null, this);
		_adminMode = adminMode;
		changeCategorie(menu.getCategoriePrincipal(), context);
		_player.openInventory(_inventaire);
	}

	public void reopen(boolean adminMode, Context infos) {
		_adminMode = adminMode;
		_inventaire.setContents(buildInventaire(_categorieActuelle, infos));
		_player.openInventory(_inventaire);
	}

	/**
	 * Closing first makes the player's view reopen on the new contents.
	 */
	public void refresh(ItemStack[] inventaire) {
		_player.closeInventory();
		_inventaire.setContents(inventaire);
		_player.openInventory(_inventaire);
	}

	public void refresh(Categorie categorie, Context context) {
		refresh(buildInventaire(categorie, context));
	}

	public void changeCategorie(Categorie nouvelleCategorie, Context infos) {
		_categorieActuelle = nouvelleCategorie;
		Principal.getLangue().removeReset();
		// Example: category "Armes" under parent "Boutique" gives ".../Boutique" then a black "/"
		// then "Armes"; without a parent, ".../Armes".
		_name = _categorieActuelle.hasPere()
				?
				".../" + _categorieActuelle.getPere().getNom(infos) + ChatColor.BLACK + "/"
				+ _categorieActuelle.getNom(infos)
				: ".../" + _categorieActuelle.getNom(infos);
		// The size comes from the category, so slot bounds in onInventoryClick follow getTaille.
		_inventaire = Bukkit.createInventory(_player, _categorieActuelle.getTaille(), _name);
		if (_categorieActuelle instanceof ShopCategorie)
			refresh(buildInventaire((ShopCategorie) _categorieActuelle, infos));
		else
			refresh(buildInventaire(_categorieActuelle, infos));

	}

	public Inventory getInventory() {
		return _inventaire;
	}

	/*
	 * Permet de détruire l'instance de l'objet, à n'utiliser que lors de la fermeture de l'inventaire !
	 */

	public void destroy() {
		// Clearing _player makes the identity checks in both handlers fail for any event still
		// delivered.
		HandlerList.unregisterAll(this);
		_player = null;
	}

	/**
	 * Intercepte ce que le joueur écrit dans le tchat lorsqu'une variable lui est demandée.
	 */

	@EventHandler
	public void onTchat(AsyncPlayerChatEvent event) {
		if (event.getPlayer() == _player) {
			if (_askForVariable != null) {
				// Cancelling keeps the answer out of public chat.
				event.setCancelled(true);
				Bukkit.getPluginManager().callEvent(new AnswerToVariableEvent(this, _askForVariable, event.getMessage(), new Context(_player, _askForVariable, this)));
			}
		}
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (event.getWhoClicked() == _player) {
			// Only inventories whose title equals the current _name belong to this menu.
			if (event.getInventory().getTitle().equals(_name)) {
				// Cancelled so items can never be moved out of the shop.
				event.setCancelled(true);

				int slot = event.getRawSlot();

				// Slots spéciaux ignorés
				if (slot == -111 || slot == -999)
					return;
				Case iconeAtClickedSlot = null;
				// Raw slots from 0 to below getTaille are the shop grid. Example: with size 54,
				// raw slot 60 lies in the player's own inventory.
				if (slot < _categorieActuelle.getTaille() && slot >= 0) {
					iconeAtClickedSlot = _categorieActuelle.getIconeAtSlot(slot);
				} else
					Bukkit.getPluginManager().callEvent(new OwnInventoryClickedEvent(this, _categorieActuelle, event.getCurrentItem(), _adminMode, event.getClick(), slot, new Context(_player, null, this)));
				if (iconeAtClickedSlot != null) {

					Context context = new Context(_player, iconeAtClickedSlot, this);
					double prix = iconeAtClickedSlot.getPrix();
					// A missing permission stops everything, before any payment.
					if (iconeAtClickedSlot.getPermission() != null && !_player.hasPermission(iconeAtClickedSlot.getPermission())) {
						_player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_DOESNT_HAVE_PERMISSION_ICON, _player, iconeAtClickedSlot));
						return;
					} else if (prix == 0 || Principal.getEconomie().getBalance(_player) >= prix || _adminMode) {
						if (prix > 0 && !_adminMode) {
							Principal.getEconomie().withdrawPlayer(_player, prix);
							_player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_PAYED, _player, iconeAtClickedSlot));
						}

						// Icon listeners are registered lazily, on the first allowed click.
						if (!iconeAtClickedSlot.isRegistered())
							iconeAtClickedSlot.registerEvents();

						if (iconeAtClickedSlot.getCommande() != null && !iconeAtClickedSlot.getCommande().equals("")) {
							// In admin mode only a left click runs the command, leaving other
							// clicks free for editing.
							if (!_adminMode || event.getClick() == ClickType.LEFT) {
								_player.chat("/" + MessageGetter.generateMessage(iconeAtClickedSlot.getCommande(), context));
							}
						}
						// Fired whether or not a command ran.
						Bukkit.getPluginManager().callEvent(new CaseClickedEvent(event.getCurrentItem(), _adminMode, event.getClick(), slot, context));
					} else
						_player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_DOESNT_HAVE_ENOUGH_MONEY_ICON, _player, iconeAtClickedSlot));
				} else if (_adminMode && _categorieActuelle.isModifiable()) {
					// Reached whenever no icon was found, including clicks outside the shop grid;
					// event.getSlot() picks the target slot.
					changeCategorie(new ConstructeurCreator(_categorieActuelle, event.getSlot()), new Context(_player, null, this));
				}
			}
		}
	}
}
