// Stand-in for the Bukkit 1.13 API, which cannot be had here: only the members that BraveNex, XMaterial and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
	public abstract Inventory getTopInventory();

	public abstract Inventory getBottomInventory();

	public abstract HumanEntity getPlayer();

	public final int convertSlot(int rawSlot) {
		int size = getTopInventory().getSize();
		return rawSlot < size ? rawSlot : rawSlot - size;
	}
}
