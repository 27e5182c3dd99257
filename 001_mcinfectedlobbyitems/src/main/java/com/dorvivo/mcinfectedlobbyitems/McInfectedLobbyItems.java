/*
 * Plugin entry point. On enable it registers Listeners, writes a default Items.yml with three
 * entries if the file is absent, and loads the Item definitions. It then disables itself if
 * McInfected's version check fails. reload refreshes the definitions at runtime, and the static
 * instance serves as the scheduler owner for delayed item gives.
 */
package com.dorvivo.mcinfectedlobbyitems;

import com.dorvivo.mcinfected.FileManager;
import com.dorvivo.mcinfected.McInfected;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class McInfectedLobbyItems extends JavaPlugin {
    /**
     * Set in onEnable; Listeners.giveItems schedules its task with it, so it is null before
     * enabling.
     */
    private static McInfectedLobbyItems instance;

    @Override
    public void onDisable() {
    }

    @Override
    public void onEnable() {
        instance = this;
        getServer().getPluginManager().registerEvents(new Listeners(), this);
        // Defaults are written only when the file is missing, so an existing file is never
        // overwritten.
        if (!McInfected.getFileManager().getConfig("Items.yml").fileExists())
            createItemsFile();
        Item.load();
        // The check runs after the listener is registered and the items are loaded; on failure the
        // plugin is disabled.
        if(!McInfected.checkMcInfectedVersion(this,126))
            Bukkit.getPluginManager().disablePlugin(this);
    }

    public static void reload(){
        // The file is reloaded first so that load reads fresh values, and the list is cleared
        // first so entries are not doubled.
        McInfected.getFileManager().getConfig("Items.yml").reload();
        Item.items.clear();
        Item.load();

    }

    private void createItemsFile() {
        FileManager.Config items = McInfected.getFileManager().getConfig("Items.yml");
        // Default slots 1, 5 and 9 become inventory indices 0, 4 and 8 in giveItems.
        items.get().set("ZKits.Item Code", "id:397 data:2 name:&eChoose_your_&c&lZombie_&ekit.");
        items.get().set("ZKits.Slot",1);
        items.get().set("ZKits.Command","McInfected Kits Zombie");
        items.get().set("HKits.Item Code", "id:397 data:3 name:&eChoose_your_&a&lHuman_&ekit.");
        items.get().set("HKits.Command","McInfected Kits Human");
        items.get().set("HKits.Slot",9);
        items.get().set("Vote.Item Code", "id:387 name:&eVote_for_an_arena.");
        items.get().set("Vote.Command","McInfected Vote");
        items.get().set("Vote.Slot",5);
        // Saving creates the file, so fileExists is true on the next start and these defaults are
        // skipped.
        items.save();
    }

    public static McInfectedLobbyItems getInstance(){return instance;}
}
