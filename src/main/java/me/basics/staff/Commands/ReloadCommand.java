/*
 * Handles "/staffmode reload" for players holding StaffMode.Reload by re-reading the plugin
 * config. The confirmation text is taken from the Reload-Message config key before the reload
 * runs, so it shows the old value. If that key is missing, requireNonNull throws and the reload
 * never happens.
 */
package me.basics.staff.Commands;

import java.util.Objects;

import me.basics.staff.Staff;
import me.basics.staff.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReloadCommand implements CommandExecutor {

    Utils utils;
    public static Staff plugin2;

    public ReloadCommand(Staff instance){
        plugin2 = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if (!(sender instanceof Player)){

            sender.sendMessage(plugin2.RedPrefix+"Console can't perform this command!");
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("StaffMode.Reload")){

            p.sendMessage(plugin2.NoPermission);
            return true;
        }
        // Only the "staffmode" label is handled, and any other alias falls through to return true.
        if (label.equalsIgnoreCase("Staffmode")){

            utils = new Utils(plugin2);
            // Zero or two or more arguments get the same usage line as an unknown subcommand.
            if (args.length != 1){

                p.sendMessage(plugin2.RedPrefix+"/Staffmode Reload");
            }else{

                // Case-insensitive, so "Reload" and "RELOAD" both work.
                if (args[0].equalsIgnoreCase("reload")){

                    sender.sendMessage(plugin2.GreenPrefix+ ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(plugin2.getConfig().getString("Reload-Message"))));
                    plugin2.reloadConfig();
                }
                else {
                    p.sendMessage(plugin2.RedPrefix+"/Staffmode Reload");
                }
            }
        }
        return true;
    }
}
