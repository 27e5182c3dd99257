// Stand-in for McInfected: its item helper, reading item codes as BimmCore does.
package com.dorvivo.mcinfected;

import me.dorvivo.bimmcore.items.Items;

import org.bukkit.inventory.ItemStack;

public class Utils {
	public static class ItemUtil {
		public static ItemStack getItemStack(String code) {
			return new Items(code).getItem();
		}
	}
}
