package Commandes;

import WelraTro.ENLang;
import WelraTro.FRLang;
import WelraTro.MessageGetter;

import BraveNex.Principal;

import Objet.Joueur;

import Shops.InterfaceMenu;

import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the "em" and "bravenex" commands by the first argument. Every path returns true,
 * including unknown commands.
 */
public class CommandeShop implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {
        try {
            // Only players get a reply. Because of this check, the catch blocks below can cast the
            // sender to Player.
            if (!(sender instanceof Player))
                return true;
            Player player = (Player) sender;
            Joueur joueur = Principal._joueurs.get(player.getUniqueId());
            // The command name is lowercased before matching. Any other name gets no reply at all.
            if(cmd.getName().toLowerCase().equals("em") || cmd.getName().toLowerCase().equals("bravenex")) {
                // Si on veut ajouter un menu
                if (args.length > 1 && args[0].equalsIgnoreCase("add")) {
                    // Si le joueur a la permission pour ajouter un menu
                    if (player.hasPermission("bravenex.admin"))
                        Principal.addMenu(args[1]);
                    // Sinon
                    else
                        player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_DOESNT_HAVE_PERMISSION_COMMAND));
                }
                // Si on veut la liste des traductions
                else if (args.length > 0 && args[0].equalsIgnoreCase("lang")) {
                    // Si le joueur a la permission pour obtenir la liste des traductions
                    if (player.hasPermission("bravenex.admin"))
                        Principal.getLangue().sendTranslations(player);
                    // Si le joueur n'a pas la permission
                    else
                        player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_DOESNT_HAVE_PERMISSION_COMMAND));
                }
                // Si on veut changer la langue du plugin
                else if (args.length > 0 && args[0].equalsIgnoreCase("setlang")) {
                    // Si le joueur a la permission pour changer la langue du plugin
                    if (player.hasPermission("bravenex.admin"))
                        Principal.getLangue().changeLang(player);
                    // Si le joueur n'a pas la permission
                    else
                        player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_DOESNT_HAVE_PERMISSION_COMMAND));
                }
                // Si on veut changer l'une des traduction du plugin
                else if (args.length >= 3 && args[0].equalsIgnoreCase("traduce")) {
                    // Si le joueur a la permission pour changer l'une des traduction du plugin
                    if (player.hasPermission("bravenex.admin")) {
                        // Joins every word from the third argument onward with single spaces. For
                        // example, "/em traduce ERROR Oops it broke" stores "Oops it broke" under
                        // the key "ERROR".
                        String mots = "";
                        boolean isFirst = true;
                        // The length check of 3 guarantees at least one word, so mots is never
                        // left empty.
                        for (final String mot : Arrays.copyOfRange(args, 2, args.length)) {
                            if (isFirst) {
                                isFirst = false;
                                mots += mot;
                            } else mots += " " + mot;
                        }
                        Principal.getLangue().changeTranslation(args[1], mots);
                        return true;
                    }
                    // Si le joueur n'a pas la permission
                    else
                        player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().PLAYER_DOESNT_HAVE_PERMISSION_COMMAND));
                }
                // Si le joueur veut changer la langue via la commande
                else if (args.length > 0 && args[0].equals("changelang")) {
                    // Unlike the other branches, this one matches the subcommand and the language
                    // names exactly, including case. A missing permission, a missing name or an
                    // unknown language sends no message.
                    if (player.hasPermission("bravenex.admin") && args.length > 1) {
                        if (args[1].equals("français")) {
                            Principal.setLangue(new FRLang());
                            player.sendMessage(ChatColor.GREEN + "Langue changée en Français !");
                        }
                        else if (args[1].equals("english")) {
                            Principal.setLangue(new ENLang());
                            player.sendMessage(ChatColor.GREEN + "Lang changed in English!");
                        }
                    }
                }
                // Si on souhaite consulter l'aide du plugin
                else if (args.length > 0 && args[0].equals("help")) {
                    helpMenu(player);
                }
                // Si on veut ouvrir un menu spécifique
                else if (args.length > 1 && args[0].equals("open")) {
                    // Admin mode needs both the permission and a third argument of "admin".
                    // Without either, the menu quietly opens in normal mode.
                    boolean adminMode = false;
                    // Si on veut utiliser le mode admin, a vérifier que le joueur possède la permission
                    if (args.length > 2 && player.hasPermission("bravenex.admin"))
                        adminMode = args[2].equalsIgnoreCase("admin");
                    // Si le joueur n'a pas encore d'espace, que ce soit en admin ou utilisateur basique
                    if (joueur.getShopMenu() == null)
                        joueur.setShopMenu(new InterfaceMenu(player));
                    // Si le menu existe
                    if (Principal._menus.get(args[1]) != null)
                        joueur.getShopMenu().open(Principal._menus.get(args[1]), adminMode);
                    // S'il n'existe pas
                    else
                        player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().MENU_DOESNT_EXIST));
                }
                // Si la commande n'existe pas
                else
                    player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().COMMAND_DOESNT_EXIST));
            }
        }catch (IndexOutOfBoundsException e) {
            // A player is certain here, since non-players return before anything in the try block
            // can throw.
            final Player player = (Player) sender;
            player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().NOT_ENOUGH_PARAMETERS));
            helpMenu(player);
        } catch (final NumberFormatException e) {
            final Player player = (Player) sender;
            player.sendMessage(MessageGetter.generateMessage(Principal.getLangue().ISNT_NUMBER));
        }
        return true;
    }

    /**
     * Admins see every entry. Other players only see the "open" entry, because that is the only
     * subcommand they can use.
     */
    public void helpMenu(final Player player) {
        // Si le joueur possède la permission d'administrateur
        if (player.hasPermission("bravenex.admin")) {
            player.sendMessage(ChatColor.GRAY + "------- " + ChatColor.DARK_GRAY + "EXTREME MENUS" + ChatColor.GRAY + "-------");
            player.sendMessage(ChatColor.GOLD + "* " + ChatColor.YELLOW + "\"/em add [menu's name]\" Create a new Menu with a custom name");
            player.sendMessage(ChatColor.GOLD + "* " + ChatColor.YELLOW + "\"/em setlang\" Show avaiable languages, click on it to select it");
            player.sendMessage(ChatColor.GOLD + "* " + ChatColor.YELLOW + "\"/em lang\" Show every text used by the plugin to see or modify it");
            player.sendMessage(ChatColor.GOLD + "* " + ChatColor.YELLOW + "\"/em open [menu's name] admin\" Open in admin mode to modify menu");
            player.sendMessage(ChatColor.GOLD + "* " + ChatColor.YELLOW + "\"/em open [menu's name]\" Open a specific menu through his name");
            player.sendMessage(ChatColor.GRAY + "------------------");
        }
        // Si le joueur n'est qu'un joueur ordinaire
        else {
            player.sendMessage(ChatColor.GRAY + "------- " + ChatColor.DARK_GRAY + "EXTREME MENUS" + ChatColor.GRAY + "-------");
            player.sendMessage(ChatColor.GOLD + "* " + ChatColor.YELLOW + "\"/em open [menu's name]\" Open a specific menu through his name");
            player.sendMessage(ChatColor.GRAY + "------------------");
        }
    }
}
