/*
 * Creates a Joueur for each joining player and stores it in Principal's map by UUID, then checks
 * for a plugin update only for players with bravenex.admin and messages them the result.
 */
package Events;

import BraveNex.Principal;

import Objet.Joueur;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnPlayerJoin implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		Joueur joueur = new Joueur(p);
		// Keyed by UUID, so a rejoining player's earlier entry is replaced.
		Principal._joueurs.put(p.getUniqueId(), joueur);
				
		if (!p.hasPermission("bravenex.admin"))
			return;

		try {
			if (Principal._updater.checkForUpdates()) {
				p.sendMessage(ChatColor.GOLD + "[BraveNex] An update was found! New version: " + Principal._updater.getLatestVersion() + " download: " + Principal._updater.getResourceURL());
			}
		} catch (Exception e1) {
			// Any exception from the update check lands here, so the join still completes and the
			// admin gets only this notice.
			p.sendMessage(ChatColor.RED + "[BraveNex] Can't connect to spigot servers. Please wait...");
		}
	}
}
