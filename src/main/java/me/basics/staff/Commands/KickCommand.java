/*
 * Kicks a named online player with a reason and broadcasts the kick to staff. The sender must be a
 * player with StaffMode.Kick, and the arguments must be exactly a target name and a single-word
 * reason.
 */
package me.basics.staff.Commands;

import me.basics.staff.Staff;
import me.basics.staff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickCommand implements CommandExecutor {
    Utils utils;
    public static Staff plugin2;

    public KickCommand(Staff instance){
        plugin2 = instance;
    }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (!p.hasPermission("StaffMode.Kick")) {
                p.sendMessage(plugin2.NoPermission);
                return true;
            }

            if(label.equalsIgnoreCase("kick")) {
                // Exactly two arguments are accepted, so the reason is one word: "/kick Steve
                // griefing" kicks, while "/kick Steve no griefing" has three arguments and gets
                // the usage line.
                if (args.length == 2) {
                    Player target = Bukkit.getServer().getPlayer(args[0]);
                    if (target == null)
                        p.sendMessage(plugin2.RedPrefix + "Player not found!");
                    else {
                        // The bold red prefix is followed by the raw reason text, so the kicked
                        // player sees it exactly as typed.
                        target.kickPlayer(ChatColor.RED + "" + ChatColor.BOLD + "You have been kicked! Reason: " + args[1]);
                        for(Player people : Bukkit.getOnlinePlayers()) {
                            if(people.hasPermission("StaffMode.Staff.notify")) {
                                // The name was read from the target object, which is still usable
                                // here after the kick.
                                people.sendMessage(plugin2.StaffNotify + target.getName() + " has been kicked by " + p.getName() + ". Reason: " + args[1]);
                            }
                        }
                        p.sendMessage(plugin2.GreenPrefix + "You have kicked " + target.getName() + " for: " + args[1]);
                    }
                } else {
                    // A wrong argument count gets only this usage line and no kick.
                    p.sendMessage(plugin2.RedPrefix + "/Kick <Player> <Reason>");
                }
            }
        } else
            sender.sendMessage(plugin2.RedPrefix + "Console can't perform this command!");
        return true;

    }
}
