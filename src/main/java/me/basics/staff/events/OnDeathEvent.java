/*
 * Stores the plugin instance in a static field and declares no event handlers.
 */
package me.basics.staff.events;

import me.basics.staff.Staff;

import org.bukkit.event.Listener;

public class OnDeathEvent implements Listener {

    private static Staff plugin;

    public OnDeathEvent(Staff instance){
        plugin = instance;
    }
}
