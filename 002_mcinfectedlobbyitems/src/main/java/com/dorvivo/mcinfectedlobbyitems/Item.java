/*
 * Builds one lobby item for each top-level key of Items.yml, reading that key's item code, command
 * and slot. All items are kept in a shared static list, and lookups by ItemStack scan it in order.
 */
package com.dorvivo.mcinfectedlobbyitems;

import com.dorvivo.mcinfected.McInfected;

import java.util.ArrayList;

import me.dorvivo.bimmcore.FileManager;
import me.dorvivo.bimmcore.items.Items;

import org.bukkit.inventory.ItemStack;

public class Item {

	public static ArrayList<Item> items = new ArrayList<Item>();

	private String name,command;

	private Items item;

	private int slot;

	/**
	 * This field is set before the constructor body runs, and the constructor reads all three
	 * values from it.
	 */
	private FileManager.Config itemsConfig = McInfected.getFileManager().getConfig("Items.yml");

	public Item(String name) {
		this.name = name;
		this.item = new Items(itemsConfig.get().getString(name + ".Item Code"));
		this.command = itemsConfig.get().getString(name + ".Command");
		this.slot = itemsConfig.get().getInt(name + ".Slot");
	}

	/**
	 * Returns the first registered item whose stack is equal to the given one by ItemStack.equals,
	 * or null when none matches.
	 */
	public static Item getItemFromItemStack(ItemStack itemStack) {
		for (Item item : items)
			if (item.getItemStack().equals(itemStack))
				return item;
		return null;
	}

	/**
	 * Appends to items without clearing the list first, so reload clears it before calling this.
	 */
	public static void load() {
		for (String name : McInfected.getFileManager().getConfig("Items.yml").get().getConfigurationSection("").getKeys(true)) {
			// getKeys(true) also returns nested paths, so keys with a dot are skipped; for
			// example, Compass and Compass.Slot yield only Compass.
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
	public FileManager.Config getItems() {
		return itemsConfig;
	}

	public int getSlot() {
		return slot;
	}

}
