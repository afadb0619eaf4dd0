/*
 * Supplies French text for the Lang base class: the constructor overwrites inherited message
 * fields with French strings for chat replies, shop and menu-builder labels, and toggle
 * descriptions. Most strings carry &-prefixed formatting codes and %name% tokens. A translation
 * has to keep both exactly as written.
 */
package WelraTro;

public class FRLang extends Lang{

    /**
     * Only assigns fields declared in Lang, so any field not set here keeps whatever value Lang
     * gives it.
     */
    public FRLang() {
        CONFIG_TRANSLATE_HOVER_MESSAGE = "&aCliquez pour modifier le texte de &2%variable% &a!";

        ERROR = "&4Erreur !";
        // The money messages use different tokens (%price% here, %need% and %needitem% below), so
        // each string must keep its own token name rather than a shared one.
        PLAYER_PAYED = "&6Vous avez payé &e%price%&6$ !";
        PLAYER_DOESNT_HAVE_ENOUGH_MONEY_ICON = "&cIl vous manque &4%need%&c$ !";
        PLAYER_DOESNT_HAVE_ENOUGH_MONEY_ITEM = "&cIl vous manque &4%needitem%&c$ !";
        // Unlike the two money messages above, this carries both a quantity token and %item%, so
        // the text reads as "missing 3 Stone" rather than a dollar amount.
        PLAYER_DOESNT_HAVE_ENOUGH_ITEM_SELL = "&cIl vous manque &4%needamount%&c %item% !";
        PLAYER_DOESNT_HAVE_PERMISSION_ICON = "&cIl vous faut la permission &4%permission% &c!";
        PLAYER_DOESNT_HAVE_PERMISSION_COMMAND = "&cIl vous faut la permission &4%permission% &c!";
        // Buy and sell messages share %amount% and %item% but use separate price tokens,
        // %priceitembuy% and %priceitemsell%.
        PLAYER_BOUGHT_ITEM = "&aVous avez acheté &3%amount% &7%item% &apour &3%priceitembuy%&a$ !";
        PLAYER_SOLD_ITEM = "&aVous avez vendu &3%amount% &7%item% &apour &3%priceitemsell%&a$ !";
        PLAYER_DOESNT_HAVE_EMPTY_SLOT = "&cVous n'avez pas assez de &4place &cdans votre inventaire";

        SHOP_BUY_ITEM_TITLE = "&6Acheter &e%amount% &7%item% &6pour &e%priceitembuy%&e$ !";
        SHOP_SELL_ITEM_TITLE = "&6Vendre &e%amount% &7%item% &6pour &e%priceitemsell%&e$ !";

        // Set to an empty string, so the empty-slot text shows nothing visible.
        EMPTY_SLOT_TEXT = "";
        RETURN_BUTTON_TEXT = "&cCliquez pour &4retourner &cen arrière !";

        RETURN_BUTTON_BUILDER_TITLE = "&aCréer un bouton retour";
        RETURN_BUTTON_BUILDER_DESCRIPTION = "&aCliquez &3ici &apour &3créer &aun bouton retour !";
        CATEGORY_BUILDER_TITLE = "&aCréer une catégorie";
        CATEGORY_BUILDER_DESCRIPTION = "&aCliquez &3ici &apour &3créer &aune catégorie !";
        ICON_BUILDER_TITLE = "&aCréer une icone";
        ICON_BUILDER_DESCRIPTION = "&aCliquez &3ici &apour &3créer &aune icone !";

        ITEMSTACK_BUILDER_TITLE = "&7Choisir l'item";
        ITEMSTACK_BUILDER_DESCRIPTION = "&7Cliquez ici pour définir l'item de l'icone !";
        // Second line of the item builder description, following ITEMSTACK_BUILDER_DESCRIPTION as
        // one more sentence.
        ITEMSTACK_BUILDER_DESCRIPTION2 = "&7Ou cliquez dans votre inventaire pour importer un item";

        CHOOSE_MATERIAL_ITEMSTACK_TITLE = "&7Choisissez un type d'item";
        CHOOSE_MATERIAL_ITEMSTACK_DESCRIPTION = "&7Cliquez dans votre inventaire pour définir le type !";

        CHOOSE_DESCRIPTION_ITEMSTACK_TITLE = "&7Choisissez une description";
        // The three descriptions pair left, middle and right clicks with choose, delete and reset,
        // one action per line.
        CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION = "&cClic &4gauche &cpour choisir la valeur";
        CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION2 = "&cClic &4molette &cpour supprimer";
        CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION3 = "&cClic &4droit &cpour réinitialiser";

        SHOP_BUILDER_TITLE = "&aCréer une échoppe";
        SHOP_BUILDER_DESCRIPTION = "&aCliquez &3ici &apour &3ajouter &aun objet à vendre !";

        CHOOSE_TITLE_ITEMSTACK_TITLE = "&aChoisissez le nom de l'objet";
        CHOOSE_TITLE_ITEMSTACK_DESCRIPTION = "&aCliquez pour choisir le nom !";

        CHOOSE_PRICE_BUY_ITEM_DESCRIPTION = "&6Cliquez pour insérer le prix d'&eachat &6de l'objet à l'unité";
        CHOOSE_PRICE_SELL_ITEM_DESCRIPTION = "&6Cliquez pour insérer le prix de &evente &6de l'objet à l'unité";

        CHOOSE_PRICE_ICON_DESCRIPTION = "&aCliquez pour insérer le prix pour cliquer sur cette icone";

        CHOOSE_PERMISSION_ICON_TITLE = "&aAucune permission";
        CHOOSE_PERMISSION_ICON_DESCRIPTION = "&aCliquez pour insérer la permission pour cliquer sur cette icone";

        CHOOSE_COMMAND_ICON_TITLE = "&aAucune commande";
        CHOOSE_COMMAND_ICON_DESCRIPTION = "&aCliquez pour choisir la commande";

        // Title left empty; the two description lines carry the meaning, and the second finishes
        // the sentence begun in the first.
        SHOULD_MENU_CLOSE_TITLE = "";
        SHOULD_MENU_CLOSE_DESCRIPTION = "&ePermet de définir si le menu doit se fermer";
        SHOULD_MENU_CLOSE_DESCRIPTION2 = "&eaprès avoir cliqué (&cRouge&e = &cnon &e| &aVert &e= &aoui&e)";

        // The sell and buy toggles share the same red-means-no, green-means-yes legend in their
        // second description line.
        CAN_SELL_SHOP_TITLE = "";
        CAN_SELL_SHOP_DESCRIPTION = "&ePermet de définir si la vente d'items est autorisée dans ce shop";
        CAN_SELL_SHOP_DESCRIPTION2 = "&e(&cRouge&e = &cnon &e| &aVert &e= &aoui&e)";

        CAN_BUY_SHOP_TITLE = "";
        CAN_BUY_SHOP_DESCRIPTION = "&ePermet de définir si l'achat d'items est autorisée dans ce shop";
        CAN_BUY_SHOP_DESCRIPTION2 = "&e(&cRouge&e = &cnon &e| &aVert &e= &aoui&e)";

        PRICE = "&6Prix : &e%price%&6$";
        PERMISSION = "&6Permission : &e%permission%";

        ISNT_NUMBER = "&cVeuillez rentrer un nombre !";
        PARAMETER_INVALID = "&fPARAMETRE INVALIDE";
        NOT_ENOUGH_PARAMETERS = "&cVous n'avez pas entré assez de paramètres !";
        // The shop tag alone has no formatting codes, only plain bracketed text.
        SHOP_TAG = "[Echoppe]";
        MENU_DOESNT_EXIST = "&cCe menu n'existe pas";
        COMMAND_DOESNT_EXIST = "&cCette commande n'existe pas";

        // These three fragments carry no formatting codes and no sentence end; the add and remove
        // phrases read as continuations of "Cliquer ici pour".
        CHANGE_NUMBER_TEXT = "Cliquer ici pour";
        ADD_NUMBER = "augmenter de";
        REMOVE_NUMBER = "diminuer de";

        ACCEPT_BUTTON = "&aCliquez ici pour accepter";
    }
}
