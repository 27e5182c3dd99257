/*
 * Loads the lobby item definitions from Items.yml into one shared static list, and maps an item
 * stack back to the definition it came from. load walks the config's keys and builds one Item per
 * top-level key. Each Item reads its Item Code, Command and Slot once, when it is constructed.
 * Because the list is static and load only appends to it, a reload must clear it first or every
 * entry would appear twice.
 */
package com.dorvivo.mcinfectedlobbyitems;

import com.dorvivo.mcinfected.FileManager;
import com.dorvivo.mcinfected.McInfected;
import com.dorvivo.mcinfected.Utils.ItemUtil;

import java.util.ArrayList;

import org.bukkit.inventory.ItemStack;

public class Item {
    /**
     * Shared registry that load fills and McInfectedLobbyItems.reload empties; Listeners iterates
     * it directly.
     */
    public static ArrayList<Item> items = new ArrayList<Item>();

    /**
     * Linear scan that rebuilds each item's stack and compares it with equals, which in Bukkit
     * also compares amount; returns null when nothing matches.
     */
    public static Item getItemFromItemStack(ItemStack itemStack){
        for(Item item : items){
            if(item.getItemStack().equals(itemStack))
                return item;
        }
        return null;
    }

    public static void load(){
        for(String name : McInfected.getFileManager().getConfig("Items.yml").get().getConfigurationSection("").getKeys(true)){
            // Only top-level keys name an item
            if(name.contains("."))
                continue;
            items.add(new Item(name));
        }
    }

    private String name;
    private String itemCode;
    private String command;
    private int slot;
    private FileManager.Config itemsConfig = McInfected.getFileManager().getConfig("Items.yml");

    public Item(String name){
        this.name = name;
        // Missing keys give null here and 0 for Slot; an item with a null Command is ignored by
        // Listeners.onClick.
        this.itemCode = itemsConfig.get().getString(name+".Item Code");
        this.command = itemsConfig.get().getString(name+".Command");
        this.slot = itemsConfig.get().getInt(name+".Slot");
    }

    public ItemStack getItemStack(){
        return ItemUtil.getItemStack(getItemCode());
    }

    public String getName() {return name;}
    public String getItemCode() {return itemCode;}
    public String getCommand() {return command;}
    public FileManager.Config getItems(){ return itemsConfig; }

    public int getSlot() {
        return slot;
    }
}
