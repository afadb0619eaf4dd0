/*
 * Builds a return button: with no case under edit it creates one, otherwise it reuses the edited
 * button and takes its icon from the icon slot; either way it applies the context's variables and
 * places the button at the chosen slot of the parent.
 */
package Shops.Icones.Constructeur;

import BraveNex.Principal;

import Shops.Context;
import Shops.Icones.Boutons.RetourBouton;
import Shops.Icones.Case;
import Shops.Icones.Categorie;

import org.bukkit.Material;

public class ConstructeurRetour extends ConstructeurCase {
    public ConstructeurRetour(Categorie pere, Case toModify, int slot) {
        super(RetourBouton.class, pere, toModify, slot, Material.BARRIER, Principal.getLangue().RETURN_BUTTON_BUILDER_TITLE, Principal.getLangue().RETURN_BUTTON_BUILDER_DESCRIPTION);
    }

    @Override
    public void build(Context infos) {
        RetourBouton toAdd = null;

        if (_toModify == null)
            toAdd = new RetourBouton(_from);
        else {
            toAdd = (RetourBouton) _toModify;

            toAdd.setIcone(getItemStackAtSlot(SLOT_ICONE));
        }

        setVariables(toAdd, infos);

        _from.setIconeAtSlot(toAdd, _slot);
    }
}
