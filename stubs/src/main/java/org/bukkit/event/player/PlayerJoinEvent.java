// Stand-in for the Bukkit 1.13 API, which cannot be had here: only the members that BraveNex, XMaterial and the stand-in server call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerJoinEvent extends PlayerEvent {
	private static final HandlerList handlers = new HandlerList();

	/**
	 * Bukkit's constructor also takes the join message; this stub has none.
	 */
	public PlayerJoinEvent(Player playerJoined) {
		super(playerJoined);
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
