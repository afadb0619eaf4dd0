/*
 * A menu category that keeps its child cases in a grid with 9 columns, where slot s sits at column
 * s % 9 and row s / 9. The constructor sizes the grid and adds a back button when there is a
 * parent. A click opens this category, or opens an editor for admins. Resizing checks capacity
 * first, then either asks for confirmation or moves cases that fall outside the new size into free
 * slots.
 */
package Shops.Icones;

import Exceptions.RequireConfirmationSize;
import Exceptions.SizeTooHigh;

import Shops.Context;
import Shops.Icones.Boutons.RetourBouton;
import Shops.Icones.Constructeur.ConstructeurCategorie;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.InterfaceMenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * A menu
 * 
 */
public class Categorie extends Case
{
	protected int _taille;
	protected Case[][] _icones;

	public Categorie(int taille, Categorie pere, ItemStack icone)
	{
		this(taille, pere, icone, true);
	}

	public Categorie(int taille, Categorie pere, ItemStack icone, boolean modifiable)
	{
		super(pere, icone, modifiable);
		_taille = taille;

		setTaille(_taille);

		// Adds the back button if the category has a parent
		if (hasPere())
		{
			int slotRetourBouton = 45;

			// A single row puts the back button in its last slot (9 gives 8). Larger sizes put it
			// in the first slot of the last row, so 54 gives 45.
			if (_taille == 9)
			{
				slotRetourBouton = _taille - 1;
			} else
			{
				slotRetourBouton = _taille - 9;
			}
			setIconeAtSlot(new RetourBouton(this), slotRetourBouton);
		}
	}

	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event)
	{
		if (event.getIcone() == this)
		{
			InterfaceMenu menu = event.getCallerMenu();
			// Any admin click other than a plain left click opens the editor for this category
			// instead of its contents.
			if (event.isAdmin() && event.getClickType() != ClickType.LEFT)
			{
				menu.changeCategorie(new ConstructeurCategorie(getPere(), this, event.getSlot()), event.getInfos());
			} else
			{
				menu.changeCategorie(this, event.getInfos());
			}
		}
	}

	public int getSlotOfCase(Case cherche)
	{
		int retour = -1;
		// The loop does not stop at a match, so it returns the last matching slot, or -1 when the
		// case is absent.
		for (int i = 0; i < _taille; i++)
		{
			if (getIconeAtSlot(i) == cherche)
			{
				retour = i;
			}
		}
		return retour;
	}

	public void loadPere()
	{
		for (int i = 0; i < _taille; i++)
		{
			if (getIconeAtSlot(i) != null)
			{
				getIconeAtSlot(i).setPere(this);
				if (getIconeAtSlot(i) instanceof Categorie)
				{
					((Categorie) getIconeAtSlot(i)).loadPere();
				}
			}
		}
	}

	public boolean hasPere()
	{
		if (_pere != null)
		{
			return true;
		}
		return false;
	}

	private void setTaille(int taille)
	{
		// The size is divided by 9 to get the row count, so 27 gives a 9 by 3 grid.
		_icones = new Case[9][taille / 9];
	}

	public void setTailleByMenu(Context infos, Categorie toModify, int taille, Categorie from) throws RequireConfirmationSize, SizeTooHigh
	{
		setTailleByMenu(infos, toModify, taille, from, false);
	}

	public void setTailleByMenu(Context infos, Categorie toModify, int taille, Categorie from, boolean force) throws RequireConfirmationSize, SizeTooHigh
	{
		if (_taille != taille)
		{
			Case[][] nouvellesIcones = new Case[9][taille / 9];
			int existingIcone = 0;
			List<Case> iconesThatWillMove = new ArrayList<Case>();
			for (int i = 0; i < _taille; i++)
			{
				if (getIconeAtSlot(i) != null)
				{
					// Example: shrinking from 27 to 18 with cases in slots 5 and 20 counts 2 cases
					// and marks slot 20 to move.
					if (i >= taille)
					{
						iconesThatWillMove.add(getIconeAtSlot(i));
					}
					existingIcone++;
				}
			}
			if (existingIcone > taille)
			{
				throw new SizeTooHigh();
			}
			// Without force, the caller is asked to confirm how many cases will move.
			if (iconesThatWillMove.size() > 0 && !force)
			{
				throw new RequireConfirmationSize(iconesThatWillMove.size(), infos, toModify, taille, from);
			}
			if (force)
			{
				// Moved cases fill empty slots below the new size in order, starting from slot 0.
				for (int i = 0; i < taille; i++)
				{
					if (getIconeAtSlot(i) == null && iconesThatWillMove.size() > 0)
					{
						nouvellesIcones[i % 9][i / 9] = iconesThatWillMove.get(0);
						iconesThatWillMove.remove(0);
					}
				}
			}
			for (int i = 0; i < taille; i++)
			{
				if (i < _taille && getIconeAtSlot(i) != null)
				{
					nouvellesIcones[i % 9][i / 9] = getIconeAtSlot(i);
				}
			}
			_icones = nouvellesIcones;
			_taille = taille;
		}
	}

	public int getTaille()
	{
		return _taille;
	}

	public String getNom(Context infos)
	{
		return getIcone(infos).getItemMeta().getDisplayName();
	}

	public Case[][] getIcones()
	{
		return _icones;
	}

	public Case getIconeAtSlot(int slot)
	{
		return _icones[slot % 9][slot / 9];
	}

	public void setIconeAtSlot(Case icone, int slot)
	{
		_icones[slot % 9][slot / 9] = icone;
	}

	public void move(Case toMove, int newSlot)
	{
		int lastSlot = 0;
		for (int i = 0; i < _taille; i++)
		{
			if (getIconeAtSlot(i) == toMove)
			{
				setIconeAtSlot(null, i);
				lastSlot = i;
				break;
			}
		}
		if (getIconeAtSlot(newSlot) != null)
		{
			// When the target slot is occupied, the two cases swap; a case not found leaves
			// lastSlot at 0.
			setIconeAtSlot(getIconeAtSlot(newSlot), lastSlot);
		}
		setIconeAtSlot(toMove, newSlot);
	}

	public ItemStack[] getAllIcones(Context infos)
	{
		// Entries for empty slots stay null.
		ItemStack[] retour = new ItemStack[_taille];
		for (int i = 0; i < _taille; i++)
		{
			if (getIconeAtSlot(i) != null)
			{
				retour[i] = getIconeAtSlot(i).getIcone(infos);
			}
		}
		return retour;
	}
}
