// Stand-in for the Bukkit server's players, which cannot be had here: a console-driven player with its own 36 slots and the view it has open.
package org.bukkit.standin.v1_13_R2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final UUID uuid;
	private final boolean op;
	/**
	 * Only the 36 storage slots; Bukkit's player inventory also holds armour and off-hand slots.
	 */
	private final StandInInventory inventory = new StandInInventory(36, "Inventory");
	private final List<String> messages = new ArrayList<>();
	private InventoryView view = null;

	public StandInPlayer(StandInServer server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	/** Ops have every permission, the others none. */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		String text = ChatColor.stripColor(message);
		messages.add(text);
		System.out.println("[" + name + "] " + text);
	}

	/** What this player was sent, colour codes stripped. */
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(BaseComponent... components) {
				StandInPlayer.this.sendMessage(BaseComponent.toPlainText(components));
			}
		};
	}

	@Override
	public void chat(String message) {
		if (message.startsWith("/")) {
			server.dispatchCommand(this, message.substring(1));
			return;
		}
		// Listeners can only cancel: unlike Bukkit, they cannot change the message, format or
		// recipients.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		server.callEvent(event);
		if (!event.isCancelled()) {
			for (StandInPlayer player : server.getPlayers()) {
				player.sendMessage("<" + name + "> " + message);
			}
		}
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	@Override
	public InventoryView openInventory(Inventory top) {
		// No InventoryOpenEvent or InventoryCloseEvent is fired here or in closeInventory, unlike
		// Bukkit.
		view = new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return top;
			}

			@Override
			public Inventory getBottomInventory() {
				return inventory;
			}

			@Override
			public HumanEntity getPlayer() {
				return StandInPlayer.this;
			}
		};
		return view;
	}

	@Override
	public void closeInventory() {
		view = null;
	}
}
