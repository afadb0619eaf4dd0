/*
 * Confirmation request for a category resize that would move icons. It keeps the context, the
 * category to change, the new size and the source category, and its question text includes the
 * count of icons that will move. Calling build reruns setTailleByMenu with those stored values and
 * true as the last argument. Each instance also registers itself as a Bukkit listener with the
 * plugin when it is created.
 */
package Exceptions;

import BraveNex.Principal;

import Shops.Context;
import Shops.Icones.Categorie;

import org.bukkit.event.Listener;

public class RequireConfirmationSize extends RequireConfirmation implements Listener {
	protected Context _infos;
	protected Categorie _toModify;
	protected int _newTaille;
	
	public RequireConfirmationSize(int iconesThatWillMove, Context infos, Categorie toModify, int newTaille, Categorie from) {
		super(from, iconesThatWillMove + " icones vont changer de place à cause du changement de taille", "Vos autres modifications ont déjà été prises en compte", "Quittez pour ne pas modifier la taille", "Cliquez pour confirmer");
		_infos = infos;
		_toModify = toModify;
		_newTaille = newTaille;	
		_from = from;
		// Registration happens in the constructor, so every instance is registered with the plugin
		// manager as soon as it is created.
		Principal.getPlugin().getServer().getPluginManager().registerEvents(this, Principal.getPlugin());
	}
	
	@Override
	public void build() {
		try {
			// If the rerun still throws RequireConfirmationSize or SizeTooHigh, only the stack
			// trace is printed and the size is left as the call left it.
			_toModify.setTailleByMenu(_infos, _toModify, _newTaille, _from, true);
		} catch (RequireConfirmationSize | SizeTooHigh e) {
			e.printStackTrace();
		}
	}

}
