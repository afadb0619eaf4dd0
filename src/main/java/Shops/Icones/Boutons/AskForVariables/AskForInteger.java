/*
 * Icon that holds an int answer. The default only becomes the icon's name, so 5 shows as "5", and
 * _variable stays empty until setVariable stores a boxed Integer.
 */
package Shops.Icones.Boutons.AskForVariables;

import Shops.Icones.Categorie;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.bukkit.Material;

public class AskForInteger extends AskForVariable {
	
	public AskForInteger(Categorie categorie, int slot, Material type, int defaultValue, String... lores) {
		super(categorie, slot, type, String.valueOf(defaultValue), lores);
	}
	
	public void setVariable(int variable) {
		_variable = variable;
	}

	@Override
	public Integer getVariable() {
		// Unboxes _variable, so it must already hold an Integer.
		return (int) _variable;
	}
	
	@Retention(RetentionPolicy.RUNTIME)
	public static @interface AskForIntegerAnnotation {
		
		Material _typeIcone();
		int _defaultValue() default 0;
		String[] _description();
		Class[] _acceptedClasses();
	}
}
