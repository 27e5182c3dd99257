// Stand-in for the Bukkit API: a player's 36 inventory slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	public void setItem(int index, ItemStack stack) {
		slots[index] = stack;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	/**
	 * A null stack matches any empty slot here, while Bukkit returns false.
	 */
	public boolean contains(ItemStack stack) {
		return Arrays.asList(slots).contains(stack);
	}

	public void remove(ItemStack stack) {
		for (int i = 0; i < slots.length; i++) {
			if (stack.equals(slots[i]))
				slots[i] = null;
		}
	}
}
