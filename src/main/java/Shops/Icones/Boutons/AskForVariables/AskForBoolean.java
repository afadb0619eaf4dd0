/*
 * Boolean toggle icon whose state is held only in its material: the ACCEPTER block means true and
 * the REFUSER block means false. The constructor picks the material from isTrueByDefault, and each
 * left click swaps it and redraws the parent category. The runtime-retained annotation carries the
 * title, description, accepted classes and default so they can be read by reflection.
 */
package Shops.Icones.Boutons.AskForVariables;

import WelraTro.Blocs;

import BraveNex.Principal;

import Shops.Icones.Categorie;
import Shops.Icones.IconesEvent.CaseClickedEvent;

import TorviTec.GenerateItem;
import com.cryptomorin.xseries.XMaterial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.ClickType;

public class AskForBoolean extends AskForVariable {
	
	public AskForBoolean(Categorie categorie, int slot, boolean isTrueByDefault, String nom, String... lores) {
		super(categorie, slot, GenerateItem.GenerateItemStack(
				isTrueByDefault ?
					Principal.getBlockByVersion( Blocs.ACCEPTER ) :
					Principal.getBlockByVersion( Blocs.REFUSER ),
				nom, lores) );
	}
	
	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event) {
		if (event.getIcone() == this && event.getClickType() == ClickType.LEFT) {
			// Materials are compared through XMaterial so the check matches whatever block
			// getBlockByVersion returns on this server version. An item that is neither block is
			// left unchanged, but the menu is still refreshed.
			if (XMaterial.matchXMaterial(getItemOfIcone()) == XMaterial.matchXMaterial(Principal.getBlockByVersion( Blocs.ACCEPTER ))) {
				setIconeMaterial(XMaterial.matchXMaterial(Principal.getBlockByVersion( Blocs.REFUSER )));
			} else if (XMaterial.matchXMaterial(getItemOfIcone()) == XMaterial.matchXMaterial(Principal.getBlockByVersion( Blocs.REFUSER ))) {
				setIconeMaterial(XMaterial.matchXMaterial(Principal.getBlockByVersion( Blocs.ACCEPTER )));
			}
			event.getCallerMenu().refresh(_pere, event.getInfos());
		}
	}
	
	@Retention(RetentionPolicy.RUNTIME)
	public static @interface AskForBooleanAnnotation {

		String _titre();
		String[] _description();
		Class[] _acceptedClasses();
		
		boolean _defaultValue() default false;
	}
	
	@Override
	public boolean usePlaceHolders() {
		return false;
	}
	
	public String getVariable() {
		return (String) _variable;
	}
}
