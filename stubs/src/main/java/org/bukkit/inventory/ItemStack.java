// Stand-in for the Bukkit API: a stack of a type, an amount, a data value and a display name.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short data;
	private final String name;

	public ItemStack(Material type, int amount, short data, String name) {
		this.type = type;
		this.amount = amount;
		this.data = data;
		this.name = name;
	}

	public Material getType() {
		return type;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack))
			return false;
		ItemStack stack = (ItemStack) other;
		return type == stack.type && amount == stack.amount && data == stack.data && Objects.equals(name, stack.name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, data, name);
	}

	/** Type id and data, then the name, as the console's inv line shows them. */
	@Override
	public String toString() {
		return type.getId() + ":" + data + " " + name;
	}
}
