/*
 * Lists the names in the plugin's staff_list, joined with commas, to a player holding
 * StaffMode.Staff.list.
 */
package me.basics.staff.Commands;

import me.basics.staff.Staff;
import me.basics.staff.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffListCommand implements CommandExecutor {
    Utils utils;
    public static Staff plugin2;

    public StaffListCommand(Staff instance){
        plugin2 = instance;
    }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(!player.hasPermission("StaffMode.Staff.list")) {
                player.sendMessage(plugin2.NoPermission);
                return true;
            }
            else if(label.equalsIgnoreCase("StaffList")) {
                utils = new Utils(plugin2);
                // An empty list gets a fixed "No staff online" message instead of an empty line.
                if(plugin2.staff_list.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    // A separator is added after every entry except the last, so [A, B, C] becomes
                    // "A, B, C" with no trailing comma.
                    for(int i = 0; i < plugin2.staff_list.size(); i++) {
                        builder.append(plugin2.staff_list.get(i));
                        if(i < plugin2.staff_list.size() - 1)
                            builder.append(", ");
                    }
                    // The names are shown in gray after the green prefix.
                    player.sendMessage(plugin2.GreenPrefix + "Online Staff: "+ ChatColor.GRAY + builder.toString());
                }else {
                    player.sendMessage(plugin2.GreenPrefix + "Online Staff: No staff online");
                }
            }
        }else
            sender.sendMessage(plugin2.RedPrefix + "Console can't perform this command!");
        return true;
    }
}
