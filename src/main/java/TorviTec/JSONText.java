/*
 * Sends an in-game help menu to one player as chat lines, one page per Page constant. Each page
 * method prints a framed title through SendTitle. It then prints one line per command through
 * ClickableText or SuggestText, and ends with navigation links through PagePrecedente and
 * PageSuivante. The three JSON-building methods each assemble a tellraw command and run it from
 * the console sender, so the formatted text reaches only the named player. Navigation links carry
 * page ordinals, so the order of the Page constants decides which number each link sends.
 */
package TorviTec;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class JSONText
{
    /**
     * Glyphs shared by the builders: fleche opens each command line in red, and the corner and
     * line glyphs frame the title in SendTitle.
     */
    static String fleche = "➳";
    static String LeftCorner = "┍";
    static String RightCorner = "┑";
    static String Ligne = "─";
    static String PageSuivante = "➜";

    /**
     * Prints one command entry: a red arrow, the gold italic label in single quotes, then a gray "
     * : description". Clicking the label makes the client run commande at once, and hovering shows
     * a green line naming that same command.
     */
    public static void ClickableText(Player player, String commandeLabel, String description, String commande)
    {
        // Running as the console sender makes the tellraw independent of the player's own
        // permissions, and the player's name picks the recipient. The root JSON array starts with
        // an empty string component, and the styled parts follow it.
        org.bukkit.Bukkit.dispatchCommand(org.bukkit.Bukkit.getConsoleSender(), "tellraw " + player.getName() + " " +

                //Message
                "[\"\"," +

                //Fleche
                "{\"text\":\"" + fleche +"\"," +
                "\"color\":\"red\"," +
                "\"bold\":false," +
                "\"italic\":false}," +

                //Client
                "{\"text\":\" '" + commandeLabel + "'\"," +
                "\"color\":\"gold\"," +
                "\"bold\":false," +
                "\"italic\":true," +
                "\"clickEvent\":" +
                "{\"action\":\"run_command\"," +
                "\"value\":\"" + commande + "\"}," +
                "\"hoverEvent\":" +
                "{\"action\":\"show_text\"," +
                "\"value\":" +
                "{\"text\":\"\"," +
                "\"extra\":[" +
                "{\"text\":\"Cliquez pour éxécuter la commande " + commande + "\"," +
                "\"color\":\"green\"}]" +
                "}}}," +

                //Description
                "{\"text\":\" : " + description + "\"," +
                "\"color\":\"gray\"," + "\"bold\":false," + "\"italic\":false}" + "]");
    }
    /**
     * Prints a single gold, non-italic link with no arrow and no description. Clicking runs
     * commande, and hovering shows a green "change page" hint.
     */
    public static void PageSuivante(Player player, String commandeLabel, String commande)
    {
        org.bukkit.Bukkit.dispatchCommand(org.bukkit.Bukkit.getConsoleSender(), "tellraw " + player.getName() + " " +

                //Message
                "[\"\"," +

                //Client
                "{\"text\":\"" + commandeLabel + "\"," +
                "\"color\":\"gold\"," +
                "\"bold\":false," +
                "\"italic\":false," +
                "\"clickEvent\":" +
                "{\"action\":\"run_command\"," +
                "\"value\":\"" + commande + "\"}," +
                "\"hoverEvent\":" +
                "{\"action\":\"show_text\"," +
                "\"value\":" +
                "{\"text\":\"\"," +
                "\"extra\":[" +
                "{\"text\":\"Cliquez pour changer de page\"," +
                "\"color\":\"green\"}]" +
                "}}}" +



                "]");
    }
    /**
     * Builds the same component as PageSuivante; callers pass a "<<" label and the command for the
     * lower page number.
     */
    public static void PagePrecedente(Player player, String commandeLabel, String commande)
    {
        org.bukkit.Bukkit.dispatchCommand(org.bukkit.Bukkit.getConsoleSender(), "tellraw " + player.getName() + " " +

                //Message
                "[\"\"," +

                //Client
                "{\"text\":\"" + commandeLabel + "\"," +
                "\"color\":\"gold\"," +
                "\"bold\":false," +
                "\"italic\":false," +
                "\"clickEvent\":" +
                "{\"action\":\"run_command\"," +
                "\"value\":\"" + commande + "\"}," +
                "\"hoverEvent\":" +
                "{\"action\":\"show_text\"," +
                "\"value\":" +
                "{\"text\":\"\"," +
                "\"extra\":[" +
                "{\"text\":\"Cliquez pour changer de page\"," +
                "\"color\":\"green\"}]" +
                "}}}" +



                "]");
    }

    /**
     * Same layout as ClickableText, but suggest_command puts commande into the player's chat box
     * to edit instead of running it. Callers pass commands with a trailing space, for example
     * "/tpa ", so the player can type the argument right after.
     */
    public static void SuggestText(Player player, String commandeLabel, String description, String commande)
    {
        org.bukkit.Bukkit.dispatchCommand(org.bukkit.Bukkit.getConsoleSender(), "tellraw " + player.getName() + " " +

                //Message
                "[\"\"," +

                //Fleche
                "{\"text\":\"" + fleche +"\"," +
                "\"color\":\"red\"," +
                "\"bold\":false," +
                "\"italic\":false}," +

                //Client
                "{\"text\":\" '" + commandeLabel + "'\"," +
                "\"color\":\"gold\"," +
                "\"bold\":false," +
                "\"italic\":true," +
                "\"clickEvent\":" +
                "{\"action\":\"suggest_command\"," +
                "\"value\":\"" + commande + "\"}," +
                "\"hoverEvent\":" +
                "{\"action\":\"show_text\"," +
                "\"value\":" +
                "{\"text\":\"\"," +
                "\"extra\":[" +
                "{\"text\":\"Cliquez pour utiliser la commande " + commande + "\"," +
                "\"color\":\"green\"}]" +
                "}}}," +

                //Description
                "{\"text\":\" : " + description + "\"," +
                "\"color\":\"gray\"," + "\"bold\":false," + "\"italic\":false}" + "]");
    }

    /**
     * Each check is a separate if, so a null page matches none of them and prints nothing.
     */
    public static void GlobalHelp(Player player, Page page){
        if (page == Page.BASIQUE) basique(player, page);
        if (page == Page.FACTION) faction(player, page);
        if (page == Page.MAGIE) magie(player, page);
    }

    /**
     * StringPage must be an exact constant name such as "FACTION". Page.valueOf throws
     * IllegalArgumentException for other text and NullPointerException for null. A valid name
     * other than FACTION or MAGIE can only be BASIQUE, which falls to basique.
     */
    public static void GlobalHelp(Player player, String StringPage){
        Page page = Page.valueOf(StringPage);
        if(page == Page.FACTION) faction(player, page);
        else if(page == Page.MAGIE) magie(player, page);
        else basique(player, page);
    }

    public static void basique(Player player, Page page){

        SendTitle(player,"Basique", ChatColor.GRAY);

        ClickableText(player, "/help", "permet d'afficher le menu d'aide", "/help");
        SuggestText(player, "/tpa [joueur]", "permet de se téléporter à un joueur", "/tpa ");
        SuggestText(player, "/tpahere [joueur]", "permet de téléporter un joueur à vous", "/tpahere ");
        ClickableText(player, "/money", "permet d'afficher votre argent", "/money");
        ClickableText(player, "/warps", "permet d'afficher le menu des warps", "/warps");
        ClickableText(player, "/spawn", "permet de se téléporter au spawn", "/spawn");
        // BASIQUE has ordinal 0, so this link runs "/help 1"; the first page prints no previous
        // link.
        PageSuivante(player, "Page suivante >>", "/help " + (page.ordinal() + 1));

    }
    public static void faction(Player player, Page page){

        SendTitle(player,"Factions", ChatColor.GREEN);

        // SuggestText entries, including /f disband and /f leave, only fill the chat box; the
        // ClickableText entries run on click.
        SuggestText(player, "/f create [nom]", "permet de créer une faction", "/f create ");
        SuggestText(player, "/f invite add [joueur]", "permet d'inviter quelqu'un à votre faction", "/f invite add ");
        SuggestText(player, "/f invite remove [joueur]", "permet de supprimer l'invitation de quelqu'un", "/f invite remove ");
        SuggestText(player, "/f kick [joueur]", "permet de kick un joueur de votre faction", "/f kick ");
        SuggestText(player, "/f disband", "permet de supprimer sa faction", "/f disband ");
        SuggestText(player, "/f leave", "permet de quitter sa faction", "/f leave ");
        ClickableText(player, "/f sethome", "permet de définir le home de la faction", "/f sethome");
        ClickableText(player, "/f home", "permet de se téléport au home de sa faction", "/f home");
        ClickableText(player, "/f claim one", "permet de claim un territoire", "/f claim one");
        ClickableText(player, "/f claim auto", "active l'auto claim", "/f claim auto");
        SuggestText(player, "/f desc", "permet de changer la description de la faction", "/f desc");

        // FACTION has ordinal 1, so the two links run "/help 0" and "/help 2".
        PagePrecedente(player, "<< Page précédente", "/help " + (page.ordinal() - 1));
        PageSuivante(player, "Page suivante >>", "/help " + (page.ordinal() + 1));

    }
    public static void magie(Player player, Page page){

        SendTitle(player,"Magie", ChatColor.AQUA);

        // The labels show both spellings, but a click always runs the plural form, "/competences"
        // here and "/skills" below.
        ClickableText(player, "/competence(s)", "permet d'afficher le menu des compétences", "/competences");
        ClickableText(player, "/skill(s)", "permet d'afficher le menu des compétences (alias de /competence)", "/skills");
        ClickableText(player, "/stats", "permet d'afficher vos statistiques de classe", "/stats");
        ClickableText(player, "/combo", "donne la liste de vos compétences avec le combo à utiliser ", "/combo");

        // MAGIE has ordinal 2, so the links run "/help 1" and "/help 3".
        PagePrecedente(player, "<< Page précédente", "/help " + (page.ordinal() - 1));
        PageSuivante(player, "Page suivante >>", "/help " + (page.ordinal() + 1));

    }

    /**
     * Uses plain sendMessage, so the title has no click or hover. The line is the colour, ┍, 14
     * line glyphs, a space, texte, a space, 14 more glyphs and ┑. For example, "Magie" gives 37
     * visible characters in aqua.
     */
    public static void SendTitle(Player player, String texte, ChatColor couleur){
        player.sendMessage(couleur + LeftCorner
                + Ligne + Ligne + Ligne + Ligne + Ligne+ Ligne + Ligne + Ligne + Ligne + Ligne+ Ligne + Ligne + Ligne + Ligne + " "
                + texte
                + " "
                + Ligne + Ligne + Ligne + Ligne + Ligne+ Ligne + Ligne + Ligne + Ligne + Ligne+ Ligne + Ligne + Ligne + Ligne + RightCorner);
    }
}
