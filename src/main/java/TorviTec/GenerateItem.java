package TorviTec;

import WelraTro.MessageGetter;

import Shops.Context;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GenerateItem {
    public static ItemStack GenerateItemStackWithContext(ItemStack item, Context context){ // Create item and automatically translate lores and names with context

        ItemMeta meta = item.getItemMeta();

        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName() != null)  meta.setDisplayName(MessageGetter.generateMessage(item.getItemMeta().getDisplayName(), context));

        if (item.getItemMeta().hasLore() && item.getItemMeta().getLore() != null ) {
            java.util.List<String> finalLores = new ArrayList<>();
            for(String lore : item.getItemMeta().getLore()) finalLores.add(MessageGetter.generateMessage(lore,context));
            meta.setLore(finalLores);
        }

        item.setItemMeta(meta);

        return item;
    }// Create item and automatically translate lores and names with context

    public static ItemStack GenerateItemStack(ItemStack item){
        return GenerateItemStack(item, item.getItemMeta().getDisplayName(), item.getItemMeta().getLore());
    }//Return the same item without modifications

    public static ItemStack GenerateItemStack(ItemStack item, String nom, String... lores){

        ItemMeta meta = item.getItemMeta();

        if (nom != null) {
            meta.setDisplayName(MessageGetter.replaceColor(nom));
        }

        if (lores != null) {
            java.util.List<String> finalLores = new ArrayList<>();
            for(String lore : lores) finalLores.add(MessageGetter.replaceColor(lore));
            meta.setLore(finalLores);
        }
        item.setItemMeta(meta);

        return item;

    }//Permet de crée un item avec directement le nom et la lore

    public static ItemStack GenerateItemStack(ItemStack item, String nom, List<String> lores){

        ItemMeta meta = item.getItemMeta();

        if (nom != null && !nom.equals("")) meta.setDisplayName(nom);
        if (lores != null) meta.setLore(lores);

        item.setItemMeta(meta);
        return item;

    }//Permet de crée un item avec directement le nom et la lore

    public static ItemStack GenerateItemStack(Material materiau, String nom, String... lores){
        ItemStack item = new ItemStack(materiau,1);

        ItemMeta meta = item.getItemMeta();

        if (nom != null) meta.setDisplayName(MessageGetter.replaceColor(nom));

        if (lores != null) {
            java.util.List<String> finalLores = new ArrayList<>();
            for(String lore : lores) finalLores.add(MessageGetter.replaceColor(lore));
            meta.setLore(finalLores);
        }

        item.setItemMeta(meta);
        return item;

    }//Permet de crée un item avec directement le nom et la lore

    public static ItemStack GenerateItemStack(Material materiau, String nom, List<String> lores){
        ItemStack item = new ItemStack(materiau,1);

        ItemMeta meta = item.getItemMeta();

        if (nom != null && !nom.equals("")) meta.setDisplayName(nom);
        if (lores != null) meta.setLore(lores);

        item.setItemMeta(meta);
        return item;

    }//Permet de crée un item avec directement le nom et la lore
}
