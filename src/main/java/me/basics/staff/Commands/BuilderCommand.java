/*
 * Toggles builder mode for the player who runs the command, after checking that the sender is a
 * player and holds BuilderMode.use. The current state is read through BuilderMode(), which checks
 * whether the player object is in the plugin's BuilderMode collection, and the switch is then
 * delegated to BuilderModeOn or BuilderModeOff on the shared Staff instance.
 */
package me.basics.staff.Commands;

import me.basics.staff.Staff;
import me.basics.staff.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class BuilderCommand implements CommandExecutor, Listener {
    Utils utils;
    private static Staff staff;

    public BuilderCommand(Staff instance) {
        staff = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if (!(sender instanceof Player)) {
            sender.sendMessage(staff.RedPrefix + "Console can't perform this command!");
            return true;
        }
        Player p = (Player) sender;
        // Every rejected path still returns true, so Bukkit does not print the command's usage
        // text.
        if(!p.hasPermission("BuilderMode.use")) {
            p.sendMessage(staff.NoPermission);
            return true;
        }

        if (label.equalsIgnoreCase("Builder")) {
            // Any argument makes the command do nothing at all, with no usage hint.
            if (args.length == 0) {
                utils = new Utils(staff);
                if (!BuilderMode(p)) {
                    staff.BuilderModeOn(p);
                } else {
                    staff.BuilderModeOff(p);
                }
            }
        }
            return true;
    }
    public boolean BuilderMode(Player p) {
        utils = new Utils(staff);
        // Membership is tested with the Player object itself, not the name.
        return staff.BuilderMode.contains(p);
    }
}
