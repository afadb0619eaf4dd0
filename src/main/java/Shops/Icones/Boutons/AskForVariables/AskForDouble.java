/*
 * Icon that holds a double answer. The default only becomes the icon's name, so 10.5 shows as
 * "10.5", and _variable stays empty until setVariable is called.
 */
package Shops.Icones.Boutons.AskForVariables;

import Shops.Icones.Categorie;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.bukkit.Material;

public class AskForDouble extends AskForVariable {
	
	public AskForDouble(Categorie categorie, int slot, Material type, double defaultValue, String... lores) {
		super(categorie, slot, type, String.valueOf(defaultValue), lores);
	}
	
	public void setVariable(double variable) {
		_variable = variable;
	}
		
	@Override
	public Double getVariable() {
		// Unboxes _variable, so it must already hold a Double stored by setVariable.
		return (double) _variable;
	}
	
	@Retention(RetentionPolicy.RUNTIME)
	public static @interface AskForDoubleAnnotation {
		
		Material _typeIcone();
		double _defaultValue() default 0.0D;
		String[] _description();
		Class[] _acceptedClasses();
	}
	
}
