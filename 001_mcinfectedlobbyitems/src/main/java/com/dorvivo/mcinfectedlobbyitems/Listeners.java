/*
 * Bukkit listener that manages lobby items for players in McInfected games. Joining a lobby that
 * is InLobby or Voting gives the items, and so does a timer move to InLobby. A move to Infecting
 * removes them. While a player is playing, inventory clicks on a lobby item are cancelled, and
 * right-clicking one runs its command. Matching always goes through Item.getItemFromItemStack
 * against the shared Item.items list.
 */
package com.dorvivo.mcinfectedlobbyitems;

import com.dorvivo.mcinfected.Events.McInfectedJoinEvent;
import com.dorvivo.mcinfected.Events.McInfectedReloadEvent;
import com.dorvivo.mcinfected.Events.McInfectedTimerEvent;
import com.dorvivo.mcinfected.IPlayers.IPlayer;
import com.dorvivo.mcinfected.Lobbys.Lobby;
import com.dorvivo.mcinfected.McInfected;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Listeners implements Listener{

    @EventHandler(priority = EventPriority.NORMAL)
    public void onJoin(McInfectedJoinEvent event){
        // Players who join after voting has ended get no items until the lobby returns to InLobby.
        if(event.getLobby().getGameState() == Lobby.GameState.InLobby || event.getLobby().getGameState() == Lobby.GameState.Voting){
            giveItems(event.getPlayer());
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onClickInInventory(InventoryClickEvent event){
        // The null and AIR checks keep empty slots from being looked up at all.
        if(McInfected.getLobbyManager().isPlaying((Player) event.getWhoClicked()) && event.getCurrentItem() != null && event.getCurrentItem().getType() != Material.AIR){
            // Cancelling stops players from moving or taking the lobby items out of their slots.
            if(Item.getItemFromItemStack(event.getCurrentItem()) != null)
                event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onClick(PlayerInteractEvent event){
        if(McInfected.getLobbyManager().isPlaying(event.getPlayer()) && event.getItem() != null && event.getItem().getType() != Material.AIR){
            Item item = Item.getItemFromItemStack(event.getItem());
            // Items with no Command configured keep their normal behaviour.
            if(item != null && item.getCommand() != null) {
                event.setCancelled(true);
                // DENY also blocks the held item's own use, not just the interaction.
                event.setUseItemInHand(Event.Result.DENY);
                // The command runs as the player, so the player's own permissions apply.
                event.getPlayer().performCommand(item.getCommand());
            }
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onMcInfectedReload(McInfectedReloadEvent event){
        // Delegating to reload re-reads Items.yml and rebuilds Item.items, so changed definitions
        // take effect.
        McInfectedLobbyItems.reload();
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onTimer(McInfectedTimerEvent event){
        if(event.getTo() == Lobby.GameState.Infecting){
            for(IPlayer iPlayer : event.getLobby().getIPlayers()){
                removeItems(iPlayer.getPlayer());
            }
        }
        if(event.getTo() == Lobby.GameState.InLobby){
            for(IPlayer iPlayer : event.getLobby().getIPlayers()){
                giveItems(iPlayer.getPlayer());
            }
        }
    }

    private void removeItems(final Player player){
        for(Item item : Item.items){
            // Both contains and remove use stacks rebuilt from the item code, and remove clears
            // every matching stack in the inventory.
            if(player.getInventory().contains(item.getItemStack()))
                player.getInventory().remove(item.getItemStack());
        }
    }

    // Gives the items one tick later; configured slots are 1-based
    private void giveItems(final Player player){
        // runTaskLater with a delay of 1 runs on the next server tick, after the current event has
        // finished dispatching.
        new BukkitRunnable(){
            @Override
            public void run() {
                for(Item item : Item.items){
                    // Skipping items the player already holds stops repeated gives from
                    // duplicating them; for example Slot 9 maps to index 8, the last hotbar slot.
                    if(!player.getInventory().contains(item.getItemStack()))
                        player.getInventory().setItem(item.getSlot()-1,item.getItemStack());
                }
            }
        }.runTaskLater(McInfectedLobbyItems.getInstance(),1);
    }

}
