/*
 * Clickable menu icon that stores its look (material, name, lore) along with a price, a
 * permission, a command and a close-on-click flag. Every constructor registers the instance as a
 * Bukkit listener. Each instance therefore receives every CaseClickedEvent and acts only when the
 * event's icon is itself. getIcone turns the stored look into a displayed item: it resolves
 * placeholders against a Context and then appends a blank line plus optional price and permission
 * lines. When an admin clicks a modifiable icon with anything but a left click, the menu switches
 * to a ConstructeurCase editor for it.
 */
package Shops.Icones;

import WelraTro.MessageGetter;

import BraveNex.Principal;

import Shops.Context;
import Shops.Icones.Boutons.AskForVariables.AskForBoolean;
import Shops.Icones.Boutons.AskForVariables.AskForDouble;
import Shops.Icones.Boutons.AskForVariables.AskForString;
import Shops.Icones.Constructeur.ConstructeurCase;
import Shops.Icones.Flags.Modifiable;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.InterfaceMenu;

import TorviTec.GenerateItem;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Case implements Listener, Modifiable
{
	/**
	 * Parent category; transient, so serializers that honour the modifier do not write it.
	 */
	protected transient Categorie		_pere				= null;
	protected XMaterial					_typeIcone			= XMaterial.BARRIER;
	protected String					_nomIcone			= "";
	protected List<String>				_loresIcone			= new ArrayList<String>();
	/**
	 * Gates the admin editor opened in OnIconeClickedEvent.
	 */
	protected boolean					_modifiable;
	/**
	 * Null or empty means getIcone adds no permission line.
	 */
	@AskForString.AskForStringAnnotation(_typeIcone = Material.STRING, _titre = "CHOOSE_PERMISSION_ICON_TITLE", _description = "CHOOSE_PERMISSION_ICON_DESCRIPTION", _acceptedClasses = { Case.class, Categorie.class, ShopCategorie.class })
	protected String					_permission			= null;
	/**
	 * A price of exactly 0 suppresses the price line in getIcone.
	 */
	@AskForDouble.AskForDoubleAnnotation(_typeIcone = Material.GOLD_INGOT, _description = "CHOOSE_PRICE_ICON_DESCRIPTION", _acceptedClasses = { Case.class, Categorie.class, ShopCategorie.class })
	protected double					_prix				= 0;
	/**
	 * Set only by registerEvents; transient, so it is not stored with the icon.
	 */
	protected transient boolean			_isRegistered		= false;
	@AskForString.AskForStringAnnotation(_typeIcone = Material.STRING, _titre = "CHOOSE_COMMAND_ICON_TITLE", _description = "CHOOSE_COMMAND_ICON_DESCRIPTION", _acceptedClasses = { Case.class, Categorie.class, ShopCategorie.class })
	protected String					_commande			= "";
	/**
	 * Read by the ShouldClose handler, which acts only on left clicks.
	 */
	@AskForBoolean.AskForBooleanAnnotation(_titre = "SHOULD_MENU_CLOSE_TITLE", _description = { "SHOULD_MENU_CLOSE_DESCRIPTION", "SHOULD_MENU_CLOSE_DESCRIPTION2" }, _acceptedClasses = Case.class)
	protected boolean					_shouldClose		= false;

	public Case(Categorie pere, ItemStack icone)
	{
		this(pere, icone, true);
	}

	/**
	 * setIcone reads the item's meta, so the stack must have meta; Bukkit returns null meta for
	 * air.
	 */
	public Case(Categorie pere, ItemStack icone, boolean modifiable)
	{
		_pere = pere;
		_modifiable = modifiable;
		setIcone(icone);
		// Registration happens in every constructor, so each new Case adds one more listener that
		// sees every click event.
		registerEvents();
	}

	public Case(Categorie pere, XMaterial type, String nom, String... lores)
	{
		this(pere, true, type, nom, lores);
	}

	/**
	 * The varargs lore lines are copied one by one into the existing list.
	 */
	public Case(Categorie pere, boolean modifiable, XMaterial type, String nom, String... lores)
	{
		_pere = pere;
		_modifiable = modifiable;
		_typeIcone = type;
		_nomIcone = nom;
		for (String ligne : lores)
		{
			_loresIcone.add(ligne);
		}
		registerEvents();
	}

	/**
	 * Sets the flag before registering; the plugin manager then delivers each CaseClickedEvent to
	 * this instance.
	 */
	public void registerEvents()
	{
		_isRegistered = true;
		Principal.getPlugin().getServer().getPluginManager().registerEvents(this, Principal.getPlugin());
	}

	public boolean isRegistered()
	{
		return _isRegistered;
	}

	public boolean shouldClose()
	{
		return _shouldClose;
	}

	public void setShouldClose(boolean shouldClose)
	{
		_shouldClose = shouldClose;
	}

	public String getCommande()
	{
		return _commande;
	}

	public void setCommande(String commande, boolean addSlash)
	{
		_commande = commande;
	}

	public void setPere(Categorie pere)
	{
		_pere = pere;
	}

	public Categorie getPere()
	{
		return _pere;
	}

	public void setPrix(double prix)
	{
		_prix = prix;
	}

	public double getPrix()
	{
		return _prix;
	}

	public void setPermission(String permission)
	{
		_permission = permission;
	}

	public String getPermission()
	{
		return _permission;
	}

	/**
	 * Acts only for this icon on a left click; the close is scheduled one server tick later, so it
	 * runs after the current event handling has finished.
	 */
	@EventHandler
	public void ShouldClose(CaseClickedEvent event)
	{
		if (event.getIcone() == this && event.getClickType() == ClickType.LEFT)
		{
			if (shouldClose())
			{
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Principal.getPlugin(), new Runnable()
				{
					@Override
					public void run()
					{
						event.getPlayer().closeInventory();
					}
				}, 1L);
			}
		}
	}

	/**
	 * Only admin non-left clicks on a modifiable icon reach the editor; the editor is built with
	 * the current category and the clicked slot so it can target this icon. ShopCategorie
	 * overrides this handler.
	 */
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event)
	{
		if (event.getIcone() == this)
		{
			InterfaceMenu menu = event.getCallerMenu();
			if (event.isAdmin() && event.getClickType() != ClickType.LEFT && isModifiable())
			{
				menu.changeCategorie(new ConstructeurCase(Case.class, menu.getCategorieActuelle(), this, event.getSlot(), Material.BARRIER, "AUCUN", "AUCUN"), event.getInfos());
			}
		}
	}

	public void setIconeName(String name)
	{
		_nomIcone = name;
	}

	public void setIconeMaterial(XMaterial material)
	{
		_typeIcone = material;
	}

	public XMaterial getIconeMaterial()
	{
		return _typeIcone;
	}

	/**
	 * Replaces the lore list with the meta's list, which Bukkit returns as null when the item has
	 * no lore.
	 */
	public void setIcone(ItemStack icone)
	{
		_typeIcone = XMaterial.matchXMaterial(icone);
		_nomIcone = icone.getItemMeta().getDisplayName();
		_loresIcone = icone.getItemMeta().getLore();
	}

	@Override
	public boolean isModifiable()
	{
		return _modifiable;
	}

	/**
	 * Controls only the display name; lore lines are resolved against the Context in getIcone
	 * whatever this returns.
	 */
	public boolean usePlaceHolders()
	{
		return true;
	}

	/**
	 * Builds a fresh stack from the stored material, name and lore, so editing the returned meta
	 * does not change the Case.
	 */
	public ItemStack getItemOfIcone()
	{
		return GenerateItem.GenerateItemStack(_typeIcone.parseItem(), _nomIcone, _loresIcone).clone();
	}

	/**
	 * Example: stored lore ["A"], price 5 and permission "x.y" give the lore ["A", "", price line,
	 * permission line]. The blank separator is always added, even when neither extra line is.
	 */
	public ItemStack getIcone(Context infos)
	{
		ItemStack icone = getItemOfIcone();
		ItemMeta meta = icone.getItemMeta();

		if (usePlaceHolders() && meta.hasDisplayName())
		{
			meta.setDisplayName(MessageGetter.generateMessage(MessageGetter.replaceColor(meta.getDisplayName()), infos));
		}
		List<String> lore = new ArrayList<String>();
		if (meta.hasLore())
		{
			for (String ligne : meta.getLore())
			{
				lore.add(MessageGetter.generateMessage(MessageGetter.replaceColor(ligne), infos));
			}
		}
		lore.add("");
		// The Case itself is passed as the message source, so the PRICE template is filled from
		// this icon.
		if (_prix != 0)
		{
			lore.add(MessageGetter.generateMessage(Principal.getLangue().PRICE, this));
		}
		// An empty permission string is treated like null.
		if (_permission != null && !_permission.equals(""))
		{
			lore.add(MessageGetter.generateMessage(Principal.getLangue().PERMISSION, this));
		}
		meta.setLore(lore);
		icone.setItemMeta(meta);

		return icone;
	}
}
