/*
 * Handles a player joining. Holders of the staff permission are added to the plugin's shared
 * staff_list and announced to every online player with the notify permission. The joiner is then
 * hidden from each player in invisible_list unless they hold the vanish-see permission. The plugin
 * reference sits in a static field set by the constructor, so the listener must be constructed
 * before any join is handled.
 */
package me.basics.staff.events;

import me.basics.staff.Staff;
import me.basics.staff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    Utils utils;

    public static Staff plugin2;

    public JoinEvent(Staff instance) {
        plugin2 = instance;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event){

        utils = new Utils(plugin2);
        final Player player = event.getPlayer();


        if (player.hasPermission("StaffMode.Staff")) {
            plugin2.staff_list.add(player.getName());
            for (Player people : Bukkit.getOnlinePlayers()) {
                if (people.hasPermission("StaffMode.Staff.notify")) {
                    people.sendMessage(plugin2.StaffNotify + player.getName() + " has joined!");
                }
            }

        }
        if(!player.hasPermission("StaffMode.Vanish.see")){
            for(int i = 0; i<plugin2.invisible_list.size() ; i++) {
                player.hidePlayer(plugin2, plugin2.invisible_list.get(i));
            }
        }

    }

}
