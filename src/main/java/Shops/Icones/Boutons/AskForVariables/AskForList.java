/*
 * Icon that cycles through a fixed list of values. Each left click moves to the next entry,
 * wrapping back to the first, shows that entry as the icon's name and redraws the parent category.
 * The annotation carries the list as strings for reading at runtime.
 */
package Shops.Icones.Boutons.AskForVariables;

import Shops.Icones.Categorie;
import Shops.Icones.IconesEvent.CaseClickedEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.ClickType;

public class AskForList extends AskForVariable {
	
	protected List<Object> _list = new ArrayList<>();
	/**
	 * Starts at 0 whatever default name is shown, so the first click shows entry 1, or entry 0
	 * again when the list has one element.
	 */
	protected int _index = 0;
	
	public AskForList(Categorie categorie, int slot, Material type, List<Object> list, String... lores) {
		// Uses the first entry as the default name, so the list must not be empty.
		this(categorie, slot, type, list.get(0).toString(), list, lores);
	}
	
	public AskForList(Categorie categorie, int slot, Material type, String defaultValue, List<Object> list, String... lores) {
		super(categorie, slot, type, defaultValue, lores);
		_list = list;
	}
	
	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event) {
		if (event.getIcone() == this && event.getClickType() == ClickType.LEFT) {
			_index++;
			// Wraps around: with three entries, index 2 becomes 3 and is reset to 0.
			if (_index >= _list.size()) _index = 0;
			setIconeName(_list.get(_index).toString());
			event.getCallerMenu().refresh(_pere, event.getInfos());
		}
	}
	
	@Retention(RetentionPolicy.RUNTIME)
	public static @interface AskForListAnnotation {
		
		Material _typeIcone();
		String _defaultValue();
		String[] _list();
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
