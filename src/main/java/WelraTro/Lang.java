/*
 * Holds each translatable message in a public String field that starts at the sentinel "NOTHING IN
 * CONFIG". It reads and writes these fields by reflection over getClass().getFields(). Loaded text
 * can have "&r" codes stripped, entries still at the sentinel filled from an ENLang instance, and
 * single entries overwritten by name. The whole set can also be listed to a player as clickable
 * chat lines. changeLang sends two clickable lines that run /em changelang.
 */
package WelraTro;

import java.lang.reflect.Field;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;

import org.bukkit.entity.Player;

public class Lang {
    /**
     * fixUpdate treats any field still equal to this sentinel as missing from the config.
     */
    public String CONFIG_TRANSLATE_HOVER_MESSAGE = "NOTHING IN CONFIG";
    public String ERROR = "NOTHING IN CONFIG";
    public String PLAYER_PAYED = "NOTHING IN CONFIG";
    public String PLAYER_DOESNT_HAVE_ENOUGH_MONEY_ICON = "NOTHING IN CONFIG";
    public String PLAYER_DOESNT_HAVE_ENOUGH_MONEY_ITEM = "NOTHING IN CONFIG";
    public String PLAYER_DOESNT_HAVE_ENOUGH_ITEM_SELL = "NOTHING IN CONFIG";
    public String PLAYER_DOESNT_HAVE_PERMISSION_ICON = "NOTHING IN CONFIG";
    public String PLAYER_DOESNT_HAVE_PERMISSION_COMMAND = "NOTHING IN CONFIG";
    public String PLAYER_BOUGHT_ITEM = "NOTHING IN CONFIG";
    public String PLAYER_SOLD_ITEM = "NOTHING IN CONFIG";
    public String PLAYER_DOESNT_HAVE_EMPTY_SLOT = "NOTHING IN CONFIG";
    public String SHOP_BUY_ITEM_TITLE = "NOTHING IN CONFIG";
    public String SHOP_SELL_ITEM_TITLE = "NOTHING IN CONFIG";
    public String EMPTY_SLOT_TEXT = "NOTHING IN CONFIG";
    public String RETURN_BUTTON_TEXT = "NOTHING IN CONFIG";
    public String RETURN_BUTTON_BUILDER_TITLE = "NOTHING IN CONFIG";
    public String RETURN_BUTTON_BUILDER_DESCRIPTION = "NOTHING IN CONFIG";
    public String CATEGORY_BUILDER_TITLE = "NOTHING IN CONFIG";
    public String CATEGORY_BUILDER_DESCRIPTION = "NOTHING IN CONFIG";
    public String ICON_BUILDER_TITLE = "NOTHING IN CONFIG";
    public String ICON_BUILDER_DESCRIPTION = "NOTHING IN CONFIG";
    public String ITEMSTACK_BUILDER_TITLE = "NOTHING IN CONFIG";
    public String ITEMSTACK_BUILDER_DESCRIPTION = "NOTHING IN CONFIG";
    public String ITEMSTACK_BUILDER_DESCRIPTION2 = "NOTHING IN CONFIG";
    public String SHOP_BUILDER_TITLE = "NOTHING IN CONFIG";
    public String SHOP_BUILDER_DESCRIPTION = "NOTHING IN CONFIG";
    public String CHOOSE_MATERIAL_ITEMSTACK_TITLE = "NOTHING IN CONFIG";
    public String CHOOSE_MATERIAL_ITEMSTACK_DESCRIPTION = "NOTHING IN CONFIG";
    public String CHOOSE_DESCRIPTION_ITEMSTACK_TITLE = "NOTHING IN CONFIG";
    public String CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION = "NOTHING IN CONFIG";
    public String CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION2 = "NOTHING IN CONFIG";
    public String CHOOSE_DESCRIPTION_ITEMSTACK_DESCRIPTION3 = "NOTHING IN CONFIG";
    public String CHOOSE_TITLE_ITEMSTACK_TITLE = "NOTHING IN CONFIG";
    public String CHOOSE_TITLE_ITEMSTACK_DESCRIPTION = "NOTHING IN CONFIG";
    public String CHOOSE_PRICE_BUY_ITEM_DESCRIPTION = "NOTHING IN CONFIG";
    public String CHOOSE_PRICE_SELL_ITEM_DESCRIPTION = "NOTHING IN CONFIG";
    public String CHOOSE_PRICE_ICON_DESCRIPTION = "NOTHING IN CONFIG";
    public String CHOOSE_PERMISSION_ICON_TITLE = "NOTHING IN CONFIG";
    public String CHOOSE_PERMISSION_ICON_DESCRIPTION = "NOTHING IN CONFIG";
    public String CHOOSE_COMMAND_ICON_TITLE = "NOTHING IN CONFIG";
    public String CHOOSE_COMMAND_ICON_DESCRIPTION = "NOTHING IN CONFIG";
    public String SHOULD_MENU_CLOSE_TITLE = "NOTHING IN CONFIG";
    public String SHOULD_MENU_CLOSE_DESCRIPTION = "NOTHING IN CONFIG";
    public String SHOULD_MENU_CLOSE_DESCRIPTION2 = "NOTHING IN CONFIG";
    public String CAN_SELL_SHOP_TITLE = "NOTHING IN CONFIG";
    public String CAN_SELL_SHOP_DESCRIPTION = "NOTHING IN CONFIG";
    public String CAN_SELL_SHOP_DESCRIPTION2 = "NOTHING IN CONFIG";
    public String CAN_BUY_SHOP_TITLE = "NOTHING IN CONFIG";
    public String CAN_BUY_SHOP_DESCRIPTION = "NOTHING IN CONFIG";
    public String CAN_BUY_SHOP_DESCRIPTION2 = "NOTHING IN CONFIG";
    public String PRICE = "NOTHING IN CONFIG";
    public String PERMISSION = "NOTHING IN CONFIG";
    public String ISNT_NUMBER = "NOTHING IN CONFIG";
    public String PARAMETER_INVALID = "NOTHING IN CONFIG";
    public String NOT_ENOUGH_PARAMETERS = "NOTHING IN CONFIG";
    public String SHOP_TAG = "NOTHING IN CONFIG";
    public String MENU_DOESNT_EXIST = "NOTHING IN CONFIG";
    public String COMMAND_DOESNT_EXIST = "NOTHING IN CONFIG";
    public String CHANGE_NUMBER_TEXT = "NOTHING IN CONFIG";
    public String ADD_NUMBER = "NOTHING IN CONFIG";
    public String REMOVE_NUMBER = "NOTHING IN CONFIG";
    public String ACCEPT_BUTTON = "NOTHING IN CONFIG";

    /**
     * getFields returns only public fields, so every message field here is covered. Every value is
     * cast to String.
     */
    public void removeReset() {
        // Remove "&r"
        for (Field field : getClass().getFields()) {
            try {
                // The pattern contains no regex metacharacters, so "&aHi&r you" becomes "&aHi
                // you". A null value makes replaceAll throw NullPointerException, which this catch
                // does not handle.
                field.set(this,  ((String) field.get(this)).replaceAll("&r", ""));
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Run after loading so that keys absent from the config still show text.
     */
    public void fixUpdate() {
        ENLang langEN = new ENLang();
        
        // Fill entries missing from the config with the English defaults
        for (Field field : getClass().getFields()) {
            try {
                // For example, if the config never set PRICE, PRICE still holds the sentinel and
                // gets the ENLang value. A null field value throws NullPointerException here.
                if (field.get(this).equals("NOTHING IN CONFIG")) {
                        field.set(this, field.get(langEN));
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matching is exact and case-sensitive. An unknown varName changes nothing and reports
     * nothing.
     */
    public void changeTranslation(String varName, String translation) {
        for (Field field : getClass().getFields()) {
            if (field.getName().equals(varName)) {
                try {
                    field.set(this, translation);
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends one chat line per public field: the name, then the current value after color
     * conversion.
     */
    public void sendTranslations(Player player) {
        for (Field field : getClass().getFields()) {
            // The ERROR text is the fallback, so a failed reflective read still produces a line.
            String varName = ERROR;
            String valeur = ERROR;
            String hoverMessage = ERROR;
            String commande = ERROR;
            try {
                varName = field.getName();
                valeur = (String) field.get(this);
                // The hover text is the configured template with %variable% replaced by the field
                // name.
                hoverMessage = MessageGetter.replaceColor(CONFIG_TRANSLATE_HOVER_MESSAGE.replace("%variable%", varName));
                // SUGGEST_COMMAND only fills the player's chat box. For PRICE with value "Prix"
                // the player sees "/em traduce PRICE Prix" ready to edit.
                commande = "/em traduce " + field.getName() + " " + field.get(this);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }

            // "* " is underlined and the name inherits that and the gray color. Underline is
            // turned off at " : ", where the click and hover events are attached. By
            // ComponentBuilder's default format retention, the appended value also keeps those
            // events.
            BaseComponent[] builder = new ComponentBuilder(
                    ChatColor.GOLD + "* ")
                    .underlined(true)
                    .color(ChatColor.GRAY)
                    .append(varName)
                    .append(" : ")
                    .underlined(false)
                    .event(new ClickEvent(net.md_5.bungee.api.chat.ClickEvent.Action.SUGGEST_COMMAND, commande))
                    .event(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT,
                            new ComponentBuilder(hoverMessage).create()))
                    .append(MessageGetter.replaceColor(valeur))
                    .create();

            player.spigot().sendMessage(builder);
        }
    }

    /**
     * Unlike the translation lines, these use RUN_COMMAND, so a click runs the language change at
     * once.
     */
    public void changeLang(Player player) {
        player.sendMessage("--- LANG ---");

        BaseComponent[] builder = new ComponentBuilder(
                ChatColor.GOLD + "* ")
                .underlined(true)
                .color(ChatColor.YELLOW)
                .event(new ClickEvent(net.md_5.bungee.api.chat.ClickEvent.Action.RUN_COMMAND,
                        "/em changelang français"))
                .event(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT,
                        new ComponentBuilder("Cliquez ici pour changer la langue en Français").create()))
                .append("Français")
                .create();

        player.spigot().sendMessage(builder);

        builder = new ComponentBuilder(
                ChatColor.GOLD + "* ")
                .underlined(true)
                .color(ChatColor.YELLOW)
                .event(new ClickEvent(net.md_5.bungee.api.chat.ClickEvent.Action.RUN_COMMAND,
                        "/em changelang english"))
                .event(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT,
                        new ComponentBuilder("Click here to change lang to English").create()))
                .append("English")
                .create();

        player.spigot().sendMessage(builder);
    }
}
