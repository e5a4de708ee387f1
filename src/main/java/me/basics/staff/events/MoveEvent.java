/*
 * Freezes players whose names are in the plugin's FrozenPlayer list: on every move event they are
 * teleported onto their own current location and shown a red title.
 */
package me.basics.staff.events;

import me.basics.staff.Staff;
import me.basics.staff.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener {

    public static Staff plugin2;

    public MoveEvent(Staff instance) {
        plugin2 = instance;
    }

    Utils util;


    @EventHandler
    public void onMove(PlayerMoveEvent e){
        final Player player = e.getPlayer();
        util = new Utils(plugin2);

        if(plugin2.FrozenPlayer.contains(player.getName())){
            player.teleport(player);
            // Title timings are in ticks: 1 second fade in, 5 seconds shown, 1 second fade out.
            player.sendTitle(ChatColor.RED + "You Are Frozen", ChatColor.RED + "please talk to staff", 20, 100, 20);
        }

    }
}
