// Stand-in for the Bukkit server's item meta, which cannot be had here: a display name and lore lines.
package org.bukkit.standin.v1_13_R2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps only a display name and lore, copied in and out; an empty name or lore counts as absent,
 * so equals treats it the same as none.
 */
public class StandInItemMeta implements ItemMeta {
	private String displayName = null;
	private List<String> lore = null;

	@Override
	public boolean hasDisplayName() {
		return displayName != null;
	}

	@Override
	public String getDisplayName() {
		return displayName == null ? "" : displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name == null || name.isEmpty() ? null : name;
	}

	@Override
	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	@Override
	public List<String> getLore() {
		return hasLore() ? new ArrayList<>(lore) : null;
	}

	@Override
	public void setLore(List<String> lines) {
		lore = lines == null ? null : new ArrayList<>(lines);
	}

	@Override
	public StandInItemMeta clone() {
		StandInItemMeta copy = new StandInItemMeta();
		copy.displayName = displayName;
		copy.setLore(lore);
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemMeta && hasDisplayName() == ((ItemMeta) other).hasDisplayName()
				&& getDisplayName().equals(((ItemMeta) other).getDisplayName()) && Objects.equals(getLore(), ((ItemMeta) other).getLore());
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, getLore());
	}
}
