/*
 * Runs a 54-slot admin menu that builds a new Case or edits an existing one, then stores it in a
 * parent category at a chosen slot. The constructor picks the target category, places the fixed
 * icons through load(), and then has createConstructor() lay out one input icon per annotated
 * field of _toBuild and its superclasses. Those fields are visited in the same order and from the
 * same starting slot in both createConstructor() and setVariables(). The two walks must stay in
 * step, because build() reads each value back from the slot where its input icon was placed.
 */
package Shops.Icones.Constructeur;

import WelraTro.Blocs;
import WelraTro.Lang;
import WelraTro.MessageGetter;

import BraveNex.Principal;

import Shops.Context;
import Shops.Icones.Boutons.AccepterBouton;
import Shops.Icones.Boutons.AskForVariables.AskForBoolean;
import Shops.Icones.Boutons.AskForVariables.AskForBoolean.AskForBooleanAnnotation;
import Shops.Icones.Boutons.AskForVariables.AskForDouble;
import Shops.Icones.Boutons.AskForVariables.AskForDouble.AskForDoubleAnnotation;
import Shops.Icones.Boutons.AskForVariables.AskForInteger;
import Shops.Icones.Boutons.AskForVariables.AskForInteger.AskForIntegerAnnotation;
import Shops.Icones.Boutons.AskForVariables.AskForList;
import Shops.Icones.Boutons.AskForVariables.AskForList.AskForListAnnotation;
import Shops.Icones.Boutons.AskForVariables.AskForString;
import Shops.Icones.Boutons.AskForVariables.AskForString.AskForStringAnnotation;
import Shops.Icones.Boutons.DetruireBouton;
import Shops.Icones.Boutons.RetourBouton;
import Shops.Icones.Case;
import Shops.Icones.Categorie;
import Shops.Icones.IconesEvent.CaseClickedEvent;
import Shops.Icones.IconesEvent.OwnInventoryClickedEvent;
import Shops.InterfaceMenu;

import TorviTec.GenerateItem;
import com.cryptomorin.xseries.XMaterial;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Slot 0 holds the item editor, slots 45, 46 and 53 hold the back, delete and accept buttons, and
 * the slots after _lastDefaultSlot hold the generated inputs.
 */
public class ConstructeurCase extends Categorie{
	
	public final static int SLOT_ICONE=0;
	/**
	 * Base for _lastDefaultSlot; the generated inputs start one slot after it.
	 */
	public final static int LAST_SLOT=0;
	public final static int SLOT_RETOUR=45;
	public final static int SLOT_SUPPRIMER=46;
	public final static int SLOT_ACCEPTER=53;
	
	protected Case _toModify;
	protected Categorie _from;
	protected ConstructeurItemStack _constructeurItemStack;
	protected int _slot;
	/**
	 * Equals LAST_SLOT plus the constructor's defaultSlots, so defaultSlots 2 gives 2 and the
	 * first input lands in slot 3.
	 */
	protected int _lastDefaultSlot=LAST_SLOT;
	protected Class<?> _toBuild;

	/**
	 * _pere must already be set by super() before _from is chosen, and load() runs before
	 * createConstructor() so the fixed icons are in place before the inputs.
	 */
	public ConstructeurCase(Class<?> toBuild, int defaultSlots, Categorie pere,Case toModify, int slot, Material item,String titreIcone,String...loreIcone) {
		super(54, pere, GenerateItem.GenerateItemStack(item, titreIcone, loreIcone), false);
		_toModify=toModify;
		// A new Case built here, rather than by the ConstructeurItemStack subclass, goes into the
		// parent's parent; every other case writes into the parent.
		if( !(this instanceof ConstructeurItemStack) && _toModify==null){
			_from=_pere.getPere();
		}else{
			_from=_pere;
		}
		_slot=slot;
		_toBuild=toBuild;
		_lastDefaultSlot+=defaultSlots;
		load();
		if(_toBuild!=null)
			createConstructor();
	}
	
	public ConstructeurCase(Class<?> toBuild,Categorie pere,Case toModify, int slot, Material item,String titreIcone,String...loreIcone) {
		this(toBuild,0, pere, toModify, slot, item, titreIcone, loreIcone);
	}
	
	/**
	 * Only admins open this builder. load() is re-run on each open to rebuild the fixed icons
	 * before the inventory is redrawn.
	 */
	@Override
	@EventHandler
	public void OnIconeClickedEvent(CaseClickedEvent event){
		InterfaceMenu menu = event.getCallerMenu();
		if(event.getIcone() == this && event.isAdmin()){
			menu.changeCategorie(this,event.getInfos());
			load();
			menu.refresh(menu.buildInventaire(this,event.getInfos()));
		}
	}
	
	/**
	 * Lets the admin pick the slot-0 icon by clicking an item in their own inventory.
	 */
	@EventHandler
	public void OnClickInOwnInventory(OwnInventoryClickedEvent event){
		InterfaceMenu menu = event.getCallerMenu();
		if(event.getCategorie() == this){
			int slot = event.getSlot();
			// A slot outside 0..53 lies beyond this 54-slot menu, so the click was in the player's
			// inventory.
			if(event.getCurrentItem() != null && (slot<0 || slot >=54) && this.getIconeAtSlot(SLOT_ICONE)!=null){
				// The clone with amount 1 leaves the player's own stack untouched.
				ItemStack item = event.getCurrentItem().clone();
				item.setAmount(1);
				getIconeAtSlot(SLOT_ICONE).setIcone(item);
				menu.refresh(menu.buildInventaire(this,event.getInfos()));
			}
		}
	}
	
	/**
	 * Number and text values are kept as the icon's display name; for example, 2.5 is stored as
	 * "2.5" and getDoubleAtSlot parses it back.
	 */
	public void setDoubleAtSlot(Double valeur,int slot){
		ItemStack newIcone = this.getIconeAtSlot(slot).getItemOfIcone();
		ItemMeta meta = newIcone.getItemMeta();
		meta.setDisplayName(valeur.toString());
		newIcone.setItemMeta(meta);
		this.getIconeAtSlot(slot).setIcone(newIcone);
	}
	
	public void setIntegerAtSlot(Integer valeur,int slot){
		ItemStack newIcone = this.getIconeAtSlot(slot).getItemOfIcone();
		ItemMeta meta = newIcone.getItemMeta();
		meta.setDisplayName(valeur.toString());
		newIcone.setItemMeta(meta);
		this.getIconeAtSlot(slot).setIcone(newIcone);
	}
	
	public void setStringAtSlot(String valeur,int slot){
		ItemStack newIcone = this.getIconeAtSlot(slot).getItemOfIcone();
		ItemMeta meta = newIcone.getItemMeta();
		meta.setDisplayName(valeur);
		newIcone.setItemMeta(meta);
		this.getIconeAtSlot(slot).setIcone(newIcone);
	}
	
	public void setItemStackAtSlot(ItemStack valeur,int slot){
		getIconeAtSlot(slot).setIcone(valeur);
	}
	
	/**
	 * Changes a copy of the item and then sets it, so the icon gets a new stack rather than having
	 * its current one altered in place.
	 */
	public void setMaterialAtSlot(Material valeur,int slot){
		ItemStack item = getIconeAtSlot(slot).getItemOfIcone().clone();
		item.setType(valeur);
		getIconeAtSlot(slot).setIcone(item);
	}
	
	/**
	 * Throws NumberFormatException if the display name is not a number.
	 */
	public double getDoubleAtSlot(int slot){
		return Double.parseDouble(getIconeAtSlot(slot).getItemOfIcone().getItemMeta().getDisplayName());
	}
	
	public int getIntegerAtSlot(int slot){
		return Integer.valueOf(getIconeAtSlot(slot).getItemOfIcone().getItemMeta().getDisplayName());
	}
	
	public String getStringAtSlot(int slot){
		return getIconeAtSlot(slot).getItemOfIcone().getItemMeta().getDisplayName();
	}

	public ItemStack getItemStackAtSlot(int slot){
		return getIconeAtSlot(slot).getItemOfIcone();
	}
	
	public Material getMaterialAtSlot(int slot){
		return getIconeAtSlot(slot).getItemOfIcone().getType();
	}
	
	/**
	 * Compares through XMaterial so that the accept block matches across server versions. Any
	 * other material reads as false.
	 */
	public boolean getBooleanAtSlot(int slot){
		if(XMaterial.matchXMaterial(getItemStackAtSlot(slot)) == XMaterial.matchXMaterial(Principal.getBlockByVersion(Blocs.ACCEPTER))){
			return true;
		}
		return false;
	}
	
	/**
	 * Skipped inside ConstructeurItemStack itself, so that the item editor does not build another
	 * editor for slot 0.
	 */
	public void loadIconeCreator(){
		if( !(this instanceof ConstructeurItemStack)){
			Material type = Material.BARRIER;
			String nom=Principal.getLangue().ERROR;
			String[] lores = null;
			// A new Case starts from a barrier with the builder title and help text. An existing
			// Case passes in its own material, name and lore copied line by line.
			if(this._toModify==null){
				nom=Principal.getLangue().ITEMSTACK_BUILDER_TITLE;
				lores = new String[] {Principal.getLangue().ITEMSTACK_BUILDER_DESCRIPTION, Principal.getLangue().ITEMSTACK_BUILDER_DESCRIPTION2};
			}else{
				type = _toModify.getItemOfIcone().getType();
				nom = _toModify.getItemOfIcone().getItemMeta().getDisplayName();
				if(_toModify.getItemOfIcone().getItemMeta().hasLore()){
					lores = new String[_toModify.getItemOfIcone().getItemMeta().getLore().size()];
					for(int i=0;i<_toModify.getItemOfIcone().getItemMeta().getLore().size();i++){
						lores[i]=_toModify.getItemOfIcone().getItemMeta().getLore().get(i);
					}
				}
			}
			_constructeurItemStack = new ConstructeurItemStack(this, _toModify,SLOT_ICONE, type, nom, lores);
			setIconeAtSlot(_constructeurItemStack, SLOT_ICONE);
		}
	}
	
	public void load(){
		loadIconeCreator();
		// The delete button appears only when an existing Case is being edited.
		if(_toModify!=null){
			this.setIconeAtSlot( new DetruireBouton(this),SLOT_SUPPRIMER);
		}
		this.setIconeAtSlot(new RetourBouton(this),SLOT_RETOUR);
		this.setIconeAtSlot(new AccepterBouton(this),SLOT_ACCEPTER);
	}
	
	/**
	 * Returns false for an item with no display name rather than comparing.
	 */
	public boolean isNameSameThanString(ItemStack item,String test){
		if(item.getItemMeta().hasDisplayName()){
			return(item.getItemMeta().getDisplayName().equals(test));
		}
		return false;
	}
	
	public Categorie getFrom(){
		return _from;
	}
	
	public void remove(){
		_pere.setIconeAtSlot(null,_slot);
	}
	
	/**
	 * Returns true when value equals the color-converted text of any public Lang field in the
	 * current language. setVariables uses this to leave a String field unset when the player left
	 * the default text in place.
	 */
	public boolean isDefaultValue(String value){
		boolean retour = false;
		for(Field field : Lang.class.getFields()){
			try {
				if(MessageGetter.replaceColor((String)field.get(Principal.getLangue())).equals(value))
					retour=true;
			} catch (IllegalArgumentException | IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return retour;
	}
	
	/**
	 * Replaces each key in the given array, in place, with the text of the Lang field of that
	 * name, and returns the same array. A key with no matching field stays as it was, after the
	 * stack trace is printed.
	 */
	public String[] getDescriptionByKeys(String[] descriptionKeys){
		for(int i=0;i<descriptionKeys.length;i++){
			try {
				descriptionKeys[i] = (String) (Lang.class.getField((descriptionKeys[i])).get(Principal.getLangue()));
			} catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
				e.printStackTrace();
			}
		}
		return descriptionKeys;
	}
	
	/**
	 * Copies the player's inputs into objet. The slot is advanced for every field whose annotation
	 * accepts _toBuild, even when the value is skipped as a default.
	 */
	public void setVariables(Object objet,Context infos){
		Class<?> superClass=_toBuild;
		List<Field> fields = new ArrayList<Field>();
		// Collects the fields of _toBuild first and then those of each superclass, the same order
		// used by createConstructor().
		fields.addAll(Arrays.asList(superClass.getDeclaredFields()));
		while(superClass.getSuperclass()!=null){
			superClass=superClass.getSuperclass();
			fields.addAll(Arrays.asList(superClass.getDeclaredFields()));
		}
		int lastSlot=_lastDefaultSlot+1;
		for(Field field : fields){
			// Opened so that private fields can be written, then closed again at the end of each
			// pass.
			field.setAccessible(true);
			try {
				// The annotation checks run in the same order as in createConstructor(), so a
				// field carrying several annotations takes several consecutive slots in both
				// methods.
				if(field.isAnnotationPresent(AskForBooleanAnnotation.class)){
					AskForBooleanAnnotation askForBooleanAnnotation =field.getAnnotation(AskForBooleanAnnotation.class);
					if(Arrays.asList(askForBooleanAnnotation._acceptedClasses()).contains(_toBuild)){
						field.set(objet, getBooleanAtSlot(lastSlot));
						lastSlot++;
					}
				}
				if(field.isAnnotationPresent(AskForStringAnnotation.class)){
					AskForStringAnnotation askForStringAnnotation =field.getAnnotation(AskForStringAnnotation.class);
					if(Arrays.asList(askForStringAnnotation._acceptedClasses()).contains(_toBuild)){
						if(!isDefaultValue(getStringAtSlot(lastSlot)))
							field.set(objet, getStringAtSlot(lastSlot));
						lastSlot++;
					}
				}
				if(field.isAnnotationPresent(AskForList.AskForListAnnotation.class)){
					AskForListAnnotation askForListAnnotation =field.getAnnotation(AskForListAnnotation.class);
					if(Arrays.asList(askForListAnnotation._acceptedClasses()).contains(_toBuild)){
						// Moves the chosen entry to the front of the annotation's list. With
						// {"A","B","C"} and slot text "B", the result is ["B","A","C"]. Text not
						// found in the list is simply added at the front.
						List<Object> liste = new ArrayList<Object>(Arrays.asList(askForListAnnotation._list()));
						liste.remove(getStringAtSlot(lastSlot));
						liste.add(0, getStringAtSlot(lastSlot));
						field.set(objet, liste);
						lastSlot++;
					}
				}
				if(field.isAnnotationPresent(AskForInteger.AskForIntegerAnnotation.class)){
					AskForIntegerAnnotation askForIntegerAnnotation =field.getAnnotation(AskForIntegerAnnotation.class);
					if(Arrays.asList(askForIntegerAnnotation._acceptedClasses()).contains(_toBuild)){
						field.set(objet, getIntegerAtSlot(lastSlot));
						lastSlot++;
					}
				}
				if(field.isAnnotationPresent(AskForDouble.AskForDoubleAnnotation.class)){
					AskForDoubleAnnotation askForDoubleAnnotation =field.getAnnotation(AskForDoubleAnnotation.class);
					if(Arrays.asList(askForDoubleAnnotation._acceptedClasses()).contains(_toBuild)){
						field.set(objet, getDoubleAtSlot(lastSlot));
						lastSlot++;
					}
				}
			} catch (IllegalArgumentException | IllegalAccessException e) {
				e.printStackTrace();
			}
			field.setAccessible(false);
		}
	}
	
	/**
	 * Places one input icon per accepted annotated field, starting at _lastDefaultSlot+1. Starting
	 * values come from the annotation's defaults for a new Case, or from the matching field of
	 * _toModify when editing.
	 */
	public void createConstructor(){

		// The try encloses the whole loop, so one failing field stops the placement of all later
		// inputs.
		try {
			Class<?> superClass=_toBuild;
			List<Field> fields = new ArrayList<Field>();
			fields.addAll(Arrays.asList(superClass.getDeclaredFields()));
			while(superClass.getSuperclass()!=null){
				superClass=superClass.getSuperclass();
				fields.addAll(Arrays.asList(superClass.getDeclaredFields()));
			}
			int lastSlot=_lastDefaultSlot+1;
			for(Field field : fields){
				field.setAccessible(true);
				if(field.isAnnotationPresent(AskForBooleanAnnotation.class)){
					AskForBooleanAnnotation askForBooleanAnnotation =field.getAnnotation(AskForBooleanAnnotation.class);
					if(Arrays.asList(askForBooleanAnnotation._acceptedClasses()).contains(_toBuild)){
						setIconeAtSlot(new AskForBoolean(this,lastSlot,_toModify==null ? askForBooleanAnnotation._defaultValue() : (boolean)field.get(_toModify),(String)(Lang.class.getField((askForBooleanAnnotation._titre())).get(Principal.getLangue())),getDescriptionByKeys(askForBooleanAnnotation._description())), lastSlot);
						lastSlot++;
					}
				}
				if(field.isAnnotationPresent(AskForStringAnnotation.class)){
					AskForStringAnnotation askForStringAnnotation =field.getAnnotation(AskForStringAnnotation.class);
					if(Arrays.asList(askForStringAnnotation._acceptedClasses()).contains(_toBuild)){
						String title;
						// An edited Case shows its current text only when that text is non-null
						// and non-empty. Otherwise the localized title named by the annotation is
						// shown.
						if(_toModify!=null && field.get(_toModify)!=null && ! ((String)field.get(_toModify)).equals("")){
							title = (String)field.get(_toModify);
						}else{
							title = (String)(Lang.class.getField((askForStringAnnotation._titre())).get(Principal.getLangue()));
						}
						setIconeAtSlot(new AskForString(this,lastSlot,askForStringAnnotation._typeIcone(),title,getDescriptionByKeys(askForStringAnnotation._description())), lastSlot);
						lastSlot++;
					}
				}
				if(field.isAnnotationPresent(AskForListAnnotation.class)){
					AskForListAnnotation askForListAnnotation =field.getAnnotation(AskForListAnnotation.class);
					if(Arrays.asList(askForListAnnotation._acceptedClasses()).contains(_toBuild)){
						setIconeAtSlot(new AskForList(this,lastSlot,askForListAnnotation._typeIcone(),_toModify==null ? Arrays.asList(askForListAnnotation._list()) :((List<Object>)field.get(_toModify)),getDescriptionByKeys(askForListAnnotation._description())), lastSlot);
						lastSlot++;
					}
				}
				if(field.isAnnotationPresent(AskForIntegerAnnotation.class)){
					AskForIntegerAnnotation askForIntegerAnnotation =field.getAnnotation(AskForIntegerAnnotation.class);
					if(Arrays.asList(askForIntegerAnnotation._acceptedClasses()).contains(_toBuild)){
						setIconeAtSlot(new AskForInteger(this,lastSlot,askForIntegerAnnotation._typeIcone(),_toModify==null ?  askForIntegerAnnotation._defaultValue() :(Integer)(field.get(_toModify)),getDescriptionByKeys(askForIntegerAnnotation._description())), lastSlot);
						lastSlot++;
					}
				}
				if(field.isAnnotationPresent(AskForDouble.AskForDoubleAnnotation.class)){
					AskForDoubleAnnotation askForDoubleAnnotation =field.getAnnotation(AskForDoubleAnnotation.class);
					if(Arrays.asList(askForDoubleAnnotation._acceptedClasses()).contains(_toBuild)){
						setIconeAtSlot(new  AskForDouble(this,lastSlot,askForDoubleAnnotation._typeIcone(),_toModify==null ?  askForDoubleAnnotation._defaultValue() :(Double)(field.get(_toModify)),getDescriptionByKeys(askForDoubleAnnotation._description())), lastSlot);
						lastSlot++;
					}
				}
				field.setAccessible(false);
			}
		} catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Builds a new Case whose parent is _from, or reuses _toModify with the slot-0 item as its
	 * icon, then fills its fields. The Case is then set at _slot in _from, replacing anything
	 * already there.
	 */
	public void build(Context infos){
		Case toAdd=null;
		if(_toModify==null){
			toAdd=new Case(_from,getItemStackAtSlot(SLOT_ICONE));
		}else{
			toAdd=_toModify;
			toAdd.setIcone(getItemStackAtSlot(SLOT_ICONE));
		}
		setVariables(toAdd,infos);
		_from.setIconeAtSlot(toAdd,_slot);
	}
}
