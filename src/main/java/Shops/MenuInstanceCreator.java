/*
 * Gives Gson a new Menu built with the stored name whenever it needs an instance, whatever type it
 * asks for.
 */
package Shops;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

public class MenuInstanceCreator implements InstanceCreator<Menu> {

	protected String _nom;

	public MenuInstanceCreator(String nom) {
		_nom = nom;
	}

	@Override
	public Menu createInstance(Type type) {
		return new Menu(_nom);
	}

}
