/*
 * Undoes per-player state when a player quits. It stops their staff scoreboard task and takes them
 * out of staff mode, builder mode, vanish and the staff list. It gives back saved inventories,
 * armour and game mode from the plugin's shared maps, removing each entry as it is restored.
 * Staff-permission holders are announced to players with the notify permission.
 */
package me.basics.staff.events;

import me.basics.staff.ItemManager.ItemManager;
import me.basics.staff.Staff;
import me.basics.staff.scoreBoards.StaffBoard;
import me.basics.staff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class LeaveEvent implements Listener {

    Utils utils;



    public static Staff plugin2;

    public LeaveEvent(Staff instance) {
        plugin2 = instance;
    }

    @EventHandler
    public void onleave(PlayerQuitEvent e) {
        utils = new Utils(plugin2);
        final Player player = e.getPlayer();

        // The board is keyed by the quitting player's UUID; hasID reports whether a repeating task
        // ID was stored for it by Utils.start, and stop then ends that task.
        StaffBoard board = new StaffBoard(e.getPlayer().getUniqueId());


        if (board.hasID()) {
            board.stop();
            plugin2.StaffModeOn.remove(player.getName());
        }

        if (plugin2.StaffModeOn.contains(player.getName())) {
            plugin2.StaffModeOn.remove(player.getName());
            player.getInventory().removeItem(ItemManager.StaffList, ItemManager.Vanish, ItemManager.RTP, ItemManager.FreezeStick);
        }
        if(plugin2.inventory.containsKey(player.getUniqueId())) {
            // Map.remove both returns the saved contents and drops the entry, so the same snapshot
            // is never applied twice.
            player.getInventory().setContents(plugin2.inventory.remove(player.getUniqueId()));
        }
        if(plugin2.ainventory.containsKey(player.getUniqueId())) {
            player.getInventory().setArmorContents(plugin2.ainventory.remove(player.getUniqueId()));
        }
        if(plugin2.PlayerGamemode.containsKey(player.getUniqueId())) {
            player.setGameMode(plugin2.PlayerGamemode.remove(player.getUniqueId()));
        }
        // This is applied after the first inventory map, so if a player has entries in both, these
        // contents are the ones left in the inventory.
        if(plugin2.inventory2.containsKey(player.getUniqueId())) {
            player.getInventory().setContents(plugin2.inventory2.remove(player.getUniqueId()));
        }
        if(plugin2.a2inventory.containsKey(player.getUniqueId())) {
            player.getInventory().setArmorContents(plugin2.a2inventory.remove(player.getUniqueId()));
        }

        if (plugin2.BuilderMode.contains(player)) {
            plugin2.BuilderMode.remove(player);
        }

        for (Player people : Bukkit.getOnlinePlayers()) {
            // The permission on the left belongs to the leaving player, so a player without the
            // staff permission triggers no message for anyone.
            if (player.hasPermission("StaffMode.Staff") && people.hasPermission("StaffMode.Staff.notify")) {
                people.sendMessage(plugin2.StaffNotify + player.getName() + " has left!");
            }
        }

        if(plugin2.invisible_list.contains(player)) {
            plugin2.invisible_list.remove(player);
        }

        plugin2.staff_list.remove(player.getName());
    }
}
