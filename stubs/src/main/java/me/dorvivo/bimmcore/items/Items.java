// Stand-in for BimmCore: an item code such as "id:397 data:2 name:&eZombie_kit" (key:value pairs
// split by spaces; underscores in the name stand for spaces) read into a stack of one.
package me.dorvivo.bimmcore.items;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Items {
	private final String code;
	private int id;
	private short data;
	private String name;

	public Items(String code) {
		this.code = code;
		for (String pair : code.split(" ")) {
			String[] keyValue = pair.split(":", 2);
			if (keyValue[0].equals("id"))
				id = Integer.parseInt(keyValue[1]);
			else if (keyValue[0].equals("data"))
				data = Short.parseShort(keyValue[1]);
			else if (keyValue[0].equals("name"))
				name = keyValue[1].replace('_', ' ');
		}
	}

	/** A new stack on each call. */
	public ItemStack getItem() {
		return new ItemStack(Material.getMaterial(id), 1, data, name);
	}

	@Override
	public String toString() {
		return code;
	}
}
