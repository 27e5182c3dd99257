/*
 * Builds one lobby item for each top-level key of Items.yml, reading that key's item code, command
 * and slot, and keeps every item in a shared static list. load fills the list, and
 * getItemFromItemStack scans it to map a stack back to its entry by comparing the stack each item
 * builds.
 */
package com.dorvivo.mcinfectedlobbyitems;

import com.dorvivo.mcinfected.McInfected;

import java.util.ArrayList;

import me.dorvivo.bimmcore.files.Config;
import me.dorvivo.bimmcore.items.Items;

import org.bukkit.inventory.ItemStack;

public class Item {
	/**
	 * load only appends, so calling it twice without clearing this list first duplicates every
	 * entry.
	 */
	public static ArrayList<Item> items = new ArrayList<Item>();
	private String name;
	private Items item;
	private String command;
	private int slot;

	private Config itemsConfig = McInfected.getFileManager().getConfig("Items.yml");

	public Item(String name) {
		this.name = name;
		this.item = new Items(itemsConfig.get().getString(name + ".Item Code"));
		this.command = itemsConfig.get().getString(name + ".Command");
		this.slot = itemsConfig.get().getInt(name + ".Slot");
	}

	public static Item getItemFromItemStack(ItemStack itemStack) {
		// Linear scan that returns the first item whose built stack equals the given one, or null
		// when none matches.
		for (Item item : items)
			if (item.getItemStack().equals(itemStack))
				return item;
		return null;
	}

	public static void load() {
		for (String name : McInfected.getFileManager().getConfig("Items.yml").get().getConfigurationSection("").getKeys(true)) {
			// Only top-level keys name an item; nested keys are its settings
			if (!name.contains(".")) {
				items.add(new Item(name));
			}
		}

	}

	public ItemStack getItemStack() {
		return item.getItem();
	}

	public String getName() {
		return name;
	}

	public String getItemCode() {
		return item.toString();
	}

	public String getCommand() {
		return command;
	}

	public Config getItems() {
		return itemsConfig;
	}

	public int getSlot() {
		return slot;
	}
}
