// Stand-in for the Bukkit server's inventories, which cannot be had here: a chest menu or a player's 36 slots.
package org.bukkit.standin.v1_13_R2;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Holds the slots in one flat array: setItem and addItem store copies, an air stack becomes an
 * empty slot, and addItem tops up similar stacks before filling empty ones, so 100 of a 64-stack
 * item in an empty inventory become stacks of 64 and 36.
 */
public class StandInInventory implements PlayerInventory {
	private final String title;
	private final ItemStack[] contents;

	public StandInInventory(int size, String title) {
		this.title = title;
		contents = new ItemStack[size];
	}

	@Override
	public int getSize() {
		return contents.length;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public ItemStack getItem(int index) {
		return contents[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		contents[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	@Override
	public ItemStack[] getContents() {
		return contents.clone();
	}

	@Override
	public void setContents(ItemStack[] items) {
		for (int i = 0; i < contents.length; i++) {
			setItem(i, i < items.length ? items[i] : null);
		}
	}

	@Override
	public int firstEmpty() {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) return i;
		}
		return -1;
	}

	/** Tops up similar stacks first, then fills empty slots; answers what did not fit. */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftOver = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int toAdd = items[i].getAmount();
			for (int slot = 0; slot < contents.length && toAdd > 0; slot++) {
				if (contents[slot] != null && contents[slot].isSimilar(items[i])) {
					int added = Math.min(toAdd, contents[slot].getMaxStackSize() - contents[slot].getAmount());
					if (added > 0) {
						contents[slot].setAmount(contents[slot].getAmount() + added);
						toAdd -= added;
					}
				}
			}
			while (toAdd > 0 && firstEmpty() != -1) {
				ItemStack stack = items[i].clone();
				stack.setAmount(Math.min(toAdd, stack.getMaxStackSize()));
				toAdd -= stack.getAmount();
				contents[firstEmpty()] = stack;
			}
			if (toAdd > 0) {
				ItemStack rest = items[i].clone();
				rest.setAmount(toAdd);
				leftOver.put(i, rest);
			}
		}
		return leftOver;
	}

	@Override
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftOver = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int toRemove = items[i].getAmount();
			for (int slot = 0; slot < contents.length && toRemove > 0; slot++) {
				if (contents[slot] != null && contents[slot].isSimilar(items[i])) {
					int removed = Math.min(toRemove, contents[slot].getAmount());
					contents[slot].setAmount(contents[slot].getAmount() - removed);
					if (contents[slot].getAmount() == 0) contents[slot] = null;
					toRemove -= removed;
				}
			}
			if (toRemove > 0) {
				ItemStack rest = items[i].clone();
				rest.setAmount(toRemove);
				leftOver.put(i, rest);
			}
		}
		return leftOver;
	}

	@Override
	public boolean containsAtLeast(ItemStack item, int amount) {
		int found = 0;
		for (ItemStack stack : contents) {
			if (stack != null && stack.isSimilar(item)) found += stack.getAmount();
		}
		return found >= amount;
	}
}
