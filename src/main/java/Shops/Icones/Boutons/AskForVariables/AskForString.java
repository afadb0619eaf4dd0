/*
 * Icon that takes a free-text answer and accepts it only if rendering the text produces no
 * invalid-parameter message.
 */
package Shops.Icones.Boutons.AskForVariables;

import WelraTro.MessageGetter;

import BraveNex.Principal;

import Shops.Context;
import Shops.Icones.Categorie;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.bukkit.Material;

public class AskForString extends AskForVariable {
	
	public AskForString(Categorie categorie, int slot, Material type, String nom, String... lores) {
		super(categorie, slot, type, nom, lores);
	}
	
	public boolean setVariable(String variable, Context infos) {
		// Renders the text in the player's and icon's context through MessageGetter. If the output
		// contains the colour-formatted PARAMETER_INVALID language string, the value is refused
		// and _variable is kept. Returning false tells the caller to prompt again.
		if (MessageGetter.generateMessage(variable, infos.getPlayer(), infos.getIcone()).contains(MessageGetter.replaceColor(Principal.getLangue().PARAMETER_INVALID)) ) return false;
		_variable = variable;
		return true;
	}
	
	@Retention(RetentionPolicy.RUNTIME)
	public static @interface AskForStringAnnotation {

		Material _typeIcone();
		String _titre();
		String[] _description();
		Class[] _acceptedClasses();
	}
	
	@Override
	public boolean usePlaceHolders() {
		return false;
	}
	
	public String getVariable() {
		return (String) _variable;
	}
}
