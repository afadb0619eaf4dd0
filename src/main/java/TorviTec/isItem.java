/*
 * Sorts a Bukkit Material into fixed groups: doors, axes, pickaxes, swords, cooked food and the
 * four armour slots. Each group is a public static array, and its check method compares the
 * argument with the array's elements by index, returning true on any match. Each array must hold
 * at least as many entries as its method indexes. Extra entries are ignored, and a reassigned
 * element changes what that check accepts.
 */
package TorviTec;

import org.bukkit.Material;

public class isItem {
    public static Material[] hache = { Material.DIAMOND_AXE, Material.IRON_AXE, Material.STONE_AXE, Material.GOLDEN_AXE, Material.WOODEN_AXE};
    public static Material[] pioche = { Material.DIAMOND_PICKAXE, Material.IRON_PICKAXE, Material.STONE_PICKAXE, Material.GOLDEN_PICKAXE, Material.WOODEN_PICKAXE};
    public static Material[] epees = { Material.DIAMOND_SWORD, Material.IRON_SWORD, Material.GOLDEN_SWORD, Material.STONE_SWORD, Material.WOODEN_SWORD};
    /**
     * Only these five cooked items count for food(); raw meats and other foods return false.
     */
    public static Material[] nourriture = { Material.COOKED_BEEF, Material.COOKED_PORKCHOP, Material.COOKED_CHICKEN,  Material.COOKED_RABBIT,  Material.COOKED_SALMON};

    /**
     * The armour arrays share their names with the check methods below; Java keeps fields and
     * methods apart, so helmet[0] reads the array while helmet(mat) calls the method.
     */
    public static Material[] helmet = { Material.DIAMOND_HELMET, Material.GOLDEN_HELMET, Material.IRON_HELMET, Material.LEATHER_HELMET, Material.CHAINMAIL_HELMET};
    public static Material[] chestplate = { Material.DIAMOND_CHESTPLATE, Material.GOLDEN_CHESTPLATE, Material.IRON_CHESTPLATE, Material.LEATHER_CHESTPLATE, Material.CHAINMAIL_CHESTPLATE};
    public static Material[] leggings = { Material.DIAMOND_LEGGINGS, Material.GOLDEN_LEGGINGS, Material.IRON_LEGGINGS, Material.LEATHER_LEGGINGS, Material.CHAINMAIL_LEGGINGS};
    public static Material[] boots = { Material.DIAMOND_BOOTS, Material.GOLDEN_BOOTS, Material.IRON_BOOTS, Material.LEATHER_BOOTS, Material.CHAINMAIL_BOOTS};

    public static Material[] portes = { Material.ACACIA_DOOR, Material.BIRCH_DOOR, Material.DARK_OAK_DOOR, Material.IRON_DOOR, Material.JUNGLE_DOOR, Material.OAK_DOOR, Material.SPRUCE_DOOR};
    public static Material[] stick = {Material.STICK};


    // ------------------------------------ BLOCKS ---------------------------------------------- //

    public static boolean porte(Material mat){

        // All seven door entries, indexes 0 through 6, are compared; a door appended to portes
        // stays unrecognised until this condition grows. A null mat throws NullPointerException,
        // since equals is called on it.
        if (!mat.equals(portes[0]) && !mat.equals(portes[1]) && !mat.equals(portes[2]) && !mat.equals(portes[3]) && !mat.equals(portes[4]) && !mat.equals(portes[5]) && !mat.equals(portes[6])) return false;
        else return true;

    }

    // ------------------------------------ ARMES ----------------------------------------------- //


    public static boolean axe(Material mat){

        // Example: IRON_AXE fails the not-equal test at index 1, so the whole conjunction is false
        // and the method returns true.
        if (!mat.equals(hache[0]) && !mat.equals(hache[1]) && !mat.equals(hache[2]) && !mat.equals(hache[3]) && !mat.equals(hache[4])) return false;
        else return true;

    }
    public static boolean pickaxe(Material mat){

        if (!mat.equals(pioche[0]) && !mat.equals(pioche[1]) && !mat.equals(pioche[2]) && !mat.equals(pioche[3]) && !mat.equals(pioche[4])) return false;
        else return true;

    }

    // ------------------------------------ ARMURES ----------------------------------------------- //

    public static boolean helmet(Material mat){

        if (!mat.equals(helmet[0]) && !mat.equals(helmet[1]) && !mat.equals(helmet[2]) && !mat.equals(helmet[3]) && !mat.equals(helmet[4])) return false;
        else return true;

    }
    public static boolean chestplate(Material mat){

        if (!mat.equals(chestplate[0]) && !mat.equals(chestplate[1]) && !mat.equals(chestplate[2]) && !mat.equals(chestplate[3]) && !mat.equals(chestplate[4])) return false;
        else return true;

    }
    public static boolean leggings(Material mat){

        if (!mat.equals(leggings[0]) && !mat.equals(leggings[1]) && !mat.equals(leggings[2]) && !mat.equals(leggings[3]) && !mat.equals(leggings[4])) return false;
        else return true;

    }
    public static boolean boots(Material mat){

        if (!mat.equals(boots[0]) && !mat.equals(boots[1]) && !mat.equals(boots[2]) && !mat.equals(boots[3]) && !mat.equals(boots[4])) return false;
        else return true;

    }
    public static boolean sword(Material mat){

        // The order of epees (gold before stone) does not matter, because all five entries are
        // compared.
        if (!mat.equals(epees[0]) && !mat.equals(epees[1]) && !mat.equals(epees[2]) && !mat.equals(epees[3]) && !mat.equals(epees[4])) return false;
        else return true;

    }
    public static boolean food(Material mat){

        if (!mat.equals(nourriture[0]) && !mat.equals(nourriture[1]) && !mat.equals(nourriture[2]) && !mat.equals(nourriture[3]) && !mat.equals(nourriture[4])) return false;
        else return true;

    }
}
