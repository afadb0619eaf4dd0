/*
 * Fills the text fields inherited from Lang with English wording, using '&' colour codes and
 * %name% tokens. The command handler installs an instance through Principal.setLangue when an
 * admin runs changelang with the argument english. It later reads fields such as
 * PLAYER_DOESNT_HAVE_PERMISSION_COMMAND and MENU_DOESNT_EXIST and passes them through
 * MessageGetter.generateMessage before sending them.
 */
package WelraTro;

public class ENLang extends Lang{

    /**
     * All values are assigned here, so each new ENLang starts from these literals.
     */
    public ENLang() {
        // Tokens such as %variable% are left as written; this class does no substitution.
        CONFIG_TRANSLATE_HOVER_MESSAGE = "&aClick here to modify the text of &2%variable% &a!";

        ERROR = "&4Error!";
        PLAYER_PAYED = "&6You've payed &e%price%&6$!";
        PLAYER_DOESNT_HAVE_ENOUGH_MONEY_ICON = "&cYou need &4%need%&c$ more to do that!";
        PLAYER_DOESNT_HAVE_ENOUGH_MONEY_ITEM = "&cYou need &4%needitem%&c$ more to do that!";
        PLAYER_DOESNT_HAVE_ENOUGH_ITEM_SELL = "&cYou need &4%needamount%&c %item% to sell it!";
        PLAYER_DOESNT_HAVE_PERMISSION_ICON = "&cYou need &4%permission% &cpermission!";
        // Shares its wording with the icon permission message, and the command handler sends it
        // for each admin-only subcommand a player lacks permission for.
        PLAYER_DOESNT_HAVE_PERMISSION_COMMAND = "&cYou need &4%permission% &cpermission!";
        // Combines the %amount%, %item% and %priceitembuy% tokens in one line; the sell message
        // below uses %priceitemsell% instead.
        PLAYER_BOUGHT_ITEM = "&aYou bought &3%amount% &7%item% &afor &3%priceitembuy%&a$!";
        PLAYER_SOLD_ITEM = "&aYou sold &3%amount% &7%item% &afor &3%priceitemsell%&a$!";
        PLAYER_DOESNT_HAVE_EMPTY_SLOT = "&cYou don't have enough empty &4slots &cin your inventory";

        SHOP_BUY_ITEM_TITLE = "&6Buy &e%amount% &7%item% &6for &e%priceitembuy%&e$!";
        SHOP_SELL_ITEM_TITLE = "&6Sell &e%amount% &7%item% &6for &e%priceitemsell%&e$!";

        EMPTY_SLOT_TEXT = "";
        RETURN_BUTTON_TEXT = "&cClick here to go &4backward&c!";

        RETURN_BUTTON_BUILDER_TITLE = "&aAdd a &cReturn Button";
        RETURN_BUTTON_BUILDER_DESCRIPTION = "&aClick &3here &ato &3add &aa Return Button!";
        CATEGORY_BUILDER_TITLE = "&aAdd a &eCategory";
        CATEGORY_BUILDER_DESCRIPTION = "&aClick &3here &ato &3add &aa Category!";
        ICON_BUILDER_TITLE = "&aAdd an icon";
        ICON_BUILDER_DESCRIPTION = "&aClick &3here &ato &3add &aan Icon!";

        ITEMSTACK_BUILDER_TITLE = "&7Choose the item";
        ITEMSTACK_BUILDER_DESCRIPTION = "&7Click here to define the item of this icon";
        ITEMSTACK_BUILDER_DESCRIPTION2 = "&7Or click on an item in your inventory to import it";

        CHOOSE_MATERIAL_ITEMSTACK_TITLE = "&7Choose the item type";
        CHOOSE_MATERIAL_ITEMSTACK_DESCRIPTION = "&7Click on an item in your inventory to take his type";

        CHOOSE_DESCRIPTION_ITEMSTACK_TITLE = "&7Choose a description";
        // These three lines describe what left, middle and right clicks do to a description line.
        CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION = "&cLeft &4click &cto add or modify a line";
        CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION2 = "&cMiddle &4click &cto delete this line";
        CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION3 = "&cRight &4click &cto empty this line";

        SHOP_BUILDER_TITLE = "&aAdd a Shop";
        SHOP_BUILDER_DESCRIPTION = "&aClick &3here &ato &3add &aa Shop!";

        CHOOSE_TITLE_ITEMSTACK_TITLE = "&aChoose item's name";
        CHOOSE_TITLE_ITEMSTACK_DESCRIPTION = "&aClick to choose the item's name";

        CHOOSE_PRICE_BUY_ITEM_DESCRIPTION = "&6Click here to set the &ebuying &6price of the item";
        CHOOSE_PRICE_SELL_ITEM_DESCRIPTION = "&6Click here to set the &esellin &6price of the item";

        CHOOSE_PRICE_ICON_DESCRIPTION = "&aClick here to set the price to click on this icon";

        CHOOSE_PERMISSION_ICON_TITLE = "&aNo permission needed";
        CHOOSE_PERMISSION_ICON_DESCRIPTION = "&aClick here to set the permission needed to click on this icon";

        CHOOSE_COMMAND_ICON_TITLE = "&aNo command";
        CHOOSE_COMMAND_ICON_DESCRIPTION = "&aClick here to define a command that'll be executed on click on this icon";

        SHOULD_MENU_CLOSE_TITLE = "";
        SHOULD_MENU_CLOSE_DESCRIPTION = "&eShould the menu close after clicking on it";
        // The red/green legend is repeated for the close, sell and buy toggles below.
        SHOULD_MENU_CLOSE_DESCRIPTION2 = "&e(&cRed&e = &cno &e| &aGreen &e= &ayes&e)";

        CAN_SELL_SHOP_TITLE = "";
        CAN_SELL_SHOP_DESCRIPTION = "&eDefine if this shop allow selling item";
        CAN_SELL_SHOP_DESCRIPTION2 = "&e(&cRed&e = &cno &e| &aGreen &e= &ayes&e)";

        CAN_BUY_SHOP_TITLE = "";
        CAN_BUY_SHOP_DESCRIPTION = "&eDefine if this shop allow buying item";
        CAN_BUY_SHOP_DESCRIPTION2 = "&e(&cRed&e = &cno &e| &aGreen &e= &ayes&e)";

        PRICE = "&6Price : &e%price%&6$";
        PERMISSION = "&6Permission : &e%permission%";
        // The command handler sends this when a NumberFormatException escapes its dispatch.
        ISNT_NUMBER = "&cThat's not a number!";
        PARAMETER_INVALID = "&fINVALID PARAMETER";
        // Sent when an IndexOutOfBoundsException escapes command dispatch, followed by the help
        // menu.
        NOT_ENOUGH_PARAMETERS = "&cThere is not enough parameters!";
        SHOP_TAG = "&e[&6Shop&e]&0";
        // Sent when the open subcommand names a key that has no entry in Principal._menus.
        MENU_DOESNT_EXIST = "&cThis menu doesn't exist";
        // Sent when the first argument matches none of the known subcommands.
        COMMAND_DOESNT_EXIST = "&cThis command doesn't exist";

        // Short fragments with no colour codes, unlike most entries above.
        CHANGE_NUMBER_TEXT = "Click here to";
        ADD_NUMBER = "add";
        REMOVE_NUMBER = "remove";

        ACCEPT_BUTTON = "&aClick here to accept";
    }
}
