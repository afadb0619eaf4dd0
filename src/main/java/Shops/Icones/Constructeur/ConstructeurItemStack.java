/*
 * Drives an inventory menu that builds an item icon. Slot 0 holds the material, slot 1 a name
 * prompt, and slots 2 to 35 a chain of description-line prompts that always ends with one blank
 * prompt. The event handlers keep that chain intact: answering the last line adds a new blank one,
 * a middle click deletes a line, and a right click resets it. An admin click on the builder
 * reloads it from an item, and a click in the player's own inventory sets the material. build()
 * then reads the slots back into a material, a name and a lore list, and writes the result into
 * the parent category at _slot.
 */
package Shops.Icones.Constructeur;

import WelraTro.MessageGetter;

import BraveNex.Principal;

import Shops.Context;
import Shops.Icones.Boutons.AskForVariables.AskForString;
import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.IconesEvent.AnswerToVariableEvent;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.Icones.IconesEvent.OwnInventoryClickedEvent;
import Shops.InterfaceMenu;

import TorviTec.GenerateItem;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public class ConstructeurItemStack extends ConstructeurCase {
    public static final int SLOT_MATERIAL = 0;
    public static final int SLOT_NOM = 1;

    public static final int MIN_DESCRIPTION_SLOT = 2;
    public static final int MAX_DESCRIPTION_SLOT = 35;

    /**
     * Each slot must exist before loadFromItemStack runs, because it writes into the material,
     * name and description slots instead of creating them.
     */
    public ConstructeurItemStack(Categorie pere, Case toModify, int slot, Material type, String nom, String... lores) {
        super(null, pere, toModify, slot, type, nom, lores);

        //Materiel
        setIconeAtSlot(new Case(this, XMaterial.BARRIER, Principal.getLangue().CHOOSE_MATERIAL_ITEMSTACK_TITLE, Principal.getLangue().CHOOSE_MATERIAL_ITEMSTACK_DESCRIPTION), SLOT_MATERIAL);

        //Nom
        setIconeAtSlot(new AskForString(this, SLOT_NOM, Material.NAME_TAG, Principal.getLangue().CHOOSE_TITLE_ITEMSTACK_TITLE, Principal.getLangue().CHOOSE_TITLE_ITEMSTACK_DESCRIPTION), SLOT_NOM);

        createEmptyDescriptionLine(MIN_DESCRIPTION_SLOT);

        //Dupliquer l'item
        if(toModify != null)
            loadFromItemStack(toModify.getItemOfIcone());
    }

    @EventHandler
    public void OnAnswerToVariableEvent(AnswerToVariableEvent event) {
        // Prompts from other builders raise the same event, so only prompts owned by this builder
        // are handled.
        if(event.getAskForVariable().getPere() != this)
            return;

        // Only the prompt on the last line triggers a new blank line. After one is added, the
        // bound moves up by one, but the new prompt is not the answered one, so only one line is
        // added per answer.
        for(int i = MIN_DESCRIPTION_SLOT; i <= MAX_DESCRIPTION_SLOT && i <= getLastDescriptionSlot(); i++) {
            if(event.getAskForVariable() == getIconeAtSlot(i) && isLastDescriptionLine(i))
                createEmptyDescriptionLine();
        }
    }

    @EventHandler
    public void OnDescriptionLineClickedEvent(CaseClickedEvent event) {
        if(event.getIcone().getPere() != this || !(event.getIcone() instanceof AskForString))
            return;

        if(event.getClickType() == ClickType.MIDDLE) {
            int slot = event.getSlot();

            // The trailing blank line is never removed or reset, so the chain always keeps its
            // end.
            if(!isLastDescriptionLine(slot)) {
                if(slot > MIN_DESCRIPTION_SLOT && slot <= MAX_DESCRIPTION_SLOT) {
                    removeDescriptionLine(event.getSlot());

                    event.getPlayer().sendMessage(ChatColor.AQUA + "Ligne supprimée");
                } else if(slot == MIN_DESCRIPTION_SLOT)
                    createEmptyDescriptionLine(MIN_DESCRIPTION_SLOT);

                event.getCallerMenu().refresh(getAllIcones(event.getInfos()));
            }
        } else if(event.getClickType() == ClickType.RIGHT) {
            // Clears the value to a bare colour reset, which makes the line look blank.
            setStringAtSlot(ChatColor.RESET + "", event.getSlot());
            event.getPlayer().sendMessage(ChatColor.AQUA + "Valeur modifiée");

            if(isLastDescriptionLine(event.getSlot()))
                createEmptyDescriptionLine();

            event.getCallerMenu().refresh(getAllIcones(event.getInfos()));
        }
    }

    @EventHandler
    public void OnItemStackClickedEvent(CaseClickedEvent event) {
        if(event.getIcone() == this) {
            InterfaceMenu menu = event.getCallerMenu();

            if(event.isAdmin()) {
                // Reloads the builder from the item in the clicked slot of the parent category,
                // then rebuilds this menu.
                loadFromItemStack(_pere.getIconeAtSlot(event.getSlot()).getItemOfIcone());
                menu.refresh(menu.buildInventaire(this, event.getInfos()));
            }
        }
    }

    @Override
    @EventHandler
    public void OnClickInOwnInventory(OwnInventoryClickedEvent event) {
        if(event.getCategorie() == this) {
            InterfaceMenu menu = event.getCallerMenu();

            // A click on an empty inventory slot gives a null item and is ignored.
            if(event.getCurrentItem() != null) {
                setMaterialAtSlot(event.getCurrentItem().getType(), SLOT_MATERIAL);
                menu.refresh(menu.buildInventaire(this, event.getInfos()));
            }
        }
    }

    /**
     * Turns the current blank last line into a prompt titled with texte, then appends a new blank
     * line. For example, if the blank line is at 2, texte goes to 2 and a new blank line goes to
     * 3. If the last line is already 35, nothing is added.
     */
    public void createNewDescriptionLine(String texte) {
        if(getLastDescriptionSlot() < MAX_DESCRIPTION_SLOT)
            setIconeAtSlot(new AskForString(this, getLastDescriptionSlot(), Material.SIGN, texte, Principal.getLangue().CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION, Principal.getLangue().CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION2, Principal.getLangue().CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION3), getLastDescriptionSlot());
        createEmptyDescriptionLine();
    }

    public boolean createEmptyDescriptionLine() {
        return createEmptyDescriptionLine(getLastDescriptionSlot() + 1);
    }

    /**
     * Returns whether the prompt was placed; slots past 35 are refused.
     */
    public boolean createEmptyDescriptionLine(int slot) {
        if(slot <= MAX_DESCRIPTION_SLOT)
            setIconeAtSlot(new AskForString(this, slot, Material.SIGN, Principal.getLangue().CHOOSE_DESCRIPTION_ITEMSTACK_TITLE, Principal.getLangue().CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION, Principal.getLangue().CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION2, Principal.getLangue().CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION3), slot);

        if(slot <= MAX_DESCRIPTION_SLOT)
            return true;
        else
            return false;
    }

    /**
     * Returns the first description slot whose next slot is empty, or 0 if there is none. For
     * example, with lines at 2, 3 and 4 and slot 5 empty, it returns 4.
     */
    public int getLastDescriptionSlot() {
        int retour = 0;

        for(int i = MIN_DESCRIPTION_SLOT; i <= MAX_DESCRIPTION_SLOT; i++) {
            if(isLastDescriptionLine(i)) {
                retour = i;
                break;
            }
        }

        return retour;
    }

    public boolean hasNextDescriptionLine(int slot) {
        //Si il y a une case à l'indice d'après qui est une boite de description complète (donc pas une case vide)
        if(getIconeAtSlot(slot + 1) == null || !(getIconeAtSlot(slot + 1) instanceof AskForString))
            return false;
        else
            return true;
    }

    public boolean isLastDescriptionLine(int slot) {
        //Si la case d'après est vide et que le slot est dans la zone de description
        if(getIconeAtSlot(slot + 1) == null && slot >= MIN_DESCRIPTION_SLOT && slot <= MAX_DESCRIPTION_SLOT)
            return true;
        else
            return false;
    }

    /**
     * Every following prompt moves down one slot, and its stored slot is updated first so that it
     * keeps matching its position. The shift stops at the first slot that does not hold a prompt.
     */
    public void removeDescriptionLine(int slot) {
        setIconeAtSlot(null, slot);

        for(int i = slot + 1; i <= MAX_DESCRIPTION_SLOT && hasNextDescriptionLine(i - 1); i++) {
            ((AskForString) getIconeAtSlot(i)).setSlot(i - 1);

            move(getIconeAtSlot(i), i - 1);
        }
    }

    public void loadFromItemStack(ItemStack item) {
        // An item named with the builder's own title is not copied; the material and the name are
        // reset to their defaults instead.
        if(!isNameSameThanString(item, MessageGetter.replaceColor(Principal.getLangue().ITEMSTACK_BUILDER_TITLE))) {
            //Changer le matériel
            setMaterialAtSlot(item.clone().getType(), SLOT_MATERIAL);

            //Changer le nom
            setStringAtSlot(item.clone().getItemMeta().getDisplayName(), SLOT_NOM);

            //Changer la description
            for(int i = MIN_DESCRIPTION_SLOT; i <= MAX_DESCRIPTION_SLOT; i++)
                setIconeAtSlot(null, i);
            // The description is rebuilt from a single blank line. Each lore line fills that blank
            // and adds the next, so a lore of "a" and "b" ends as 2="a", 3="b" and 4 blank. Lore
            // lines past slot 35 are dropped.
            createEmptyDescriptionLine(MIN_DESCRIPTION_SLOT);
            //S'il a une description
            if(item.clone().getItemMeta().hasLore()) {
                //Générer la description
                for(String ligne : item.clone().getItemMeta().getLore())
                    createNewDescriptionLine(ligne);
            }
        } else {
            //Changer le matériel
            setMaterialAtSlot(Material.BARRIER, SLOT_MATERIAL);

            //Changer le nom
            setStringAtSlot(MessageGetter.replaceColor(Principal.getLangue().CHOOSE_TITLE_ITEMSTACK_TITLE), SLOT_NOM);
        }
    }

    @Override
    public boolean usePlaceHolders() {
        return false;
    }

    @Override
    public void build(Context infos) {
        //Générer la description
        List<String> lores = new ArrayList<String>();

        // hasNextDescriptionLine(i - 1) checks that slot i holds a prompt, so reading stops at the
        // first gap. Lines left at their default value, such as the trailing blank line, are
        // skipped.
        for(int i = MIN_DESCRIPTION_SLOT; i <= MAX_DESCRIPTION_SLOT && hasNextDescriptionLine(i - 1); i++) {
            if(!isDefaultValue(getStringAtSlot(i)))
                lores.add(getStringAtSlot(i));
        }

        // An unchanged default title gives an empty name.
        _pere.getIconeAtSlot(_slot).setIcone(GenerateItem.GenerateItemStack(getMaterialAtSlot(SLOT_MATERIAL), (!getStringAtSlot(SLOT_NOM).equals(MessageGetter.replaceColor(Principal.getLangue().CHOOSE_TITLE_ITEMSTACK_TITLE)))?getStringAtSlot(SLOT_NOM):"", lores));
    }
}
