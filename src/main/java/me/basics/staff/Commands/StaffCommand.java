/*
 * Toggles staff mode on the sender, or, with one argument, on another named online player. The
 * state is read through isStaffMode(), which checks whether the player's name is in the plugin's
 * StaffModeOn collection, and each switch is delegated to StaffOn or StaffOff on the shared Staff
 * instance. StaffMode.use is needed to do anything, and StaffMode.use.others is needed to act on
 * someone else.
 */
package me.basics.staff.Commands;

import me.basics.staff.Staff;
import me.basics.staff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class StaffCommand implements CommandExecutor, Listener {
    Utils utils;
    private static Staff staff;

    public StaffCommand(Staff instance) {
        staff = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if (!(sender instanceof Player)) {
            sender.sendMessage(staff.RedPrefix + "Console can't perform this command!");
            return true;
        }
        Player p = (Player) sender;
        if(!p.hasPermission("StaffMode.use")) {
            p.sendMessage(staff.NoPermission);
            return true;
        }

        if (label.equalsIgnoreCase("Staff")) {
            // With no arguments the sender toggles their own mode.
            if (args.length == 0) {
                utils = new Utils(staff);
                if (!isStaffMode(p)) {
                    staff.StaffOn(p);
                } else {
                    staff.StaffOff(p);
                }
            }
        }

        // This block sits outside the label check, so the one-argument form works under any alias
        // routed here.
        if (args.length == 1) {
            // Without the extra permission the sender gets the no-permission message even though
            // they passed StaffMode.use.
            if(p.hasPermission("StaffMode.use.others")) {
                Player target = Bukkit.getServer().getPlayer(args[0]);
                if (target == null)
                    p.sendMessage(staff.RedPrefix + "Player not found!");
                else {
                    // The target's state is read by name, the same way the sender's is.
                    if (!isStaffMode(target)) {
                        staff.StaffOn(target);
                        p.sendMessage(staff.GreenPrefix + "Enabled staff mode for: " + target.getName());
                    } else {
                        staff.StaffOff(target);
                        p.sendMessage(staff.GreenPrefix + "Disabled staff mode for: " + target.getName());
                    }
                }
            }else
                p.sendMessage(staff.NoPermission);
        }
        return true;
    }

    public boolean isStaffMode(Player p){
        utils = new Utils(staff);
        // Matching is by name string, unlike builder mode, which stores Player objects.
        return staff.StaffModeOn.contains(p.getName());
    }
}
