/*
 * Answers /find with an online player's world name and block coordinates. Only players holding
 * StaffMode.Find get an answer. The console and players without it are refused, and the prefixes
 * and no-permission text are read from the plugin instance handed to the constructor.
 */
package me.basics.staff.Commands;

import me.basics.staff.Staff;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells the sender which world an online player is in and at which block.
 */
public class FindCommand implements CommandExecutor {

    public static Staff plugin2;

    public FindCommand(Staff instance){
        plugin2 = instance;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(plugin2.RedPrefix + "Console can't perform this command!");
            return true;
        }
        Player p = (Player) sender;
        if(!p.hasPermission("StaffMode.Find")) {
            p.sendMessage(plugin2.NoPermission);
            return true;
        }

        // Under any other label nothing is sent, yet true is still returned, so the server shows
        // no usage text either.
        if(label.equalsIgnoreCase("Find")) {
            if (args.length > 0) {
                Player target = Bukkit.getPlayer(args[0]);
                if (target != null) {
                    // Block coordinates are floored, so a player at x -3.2 is reported at -4, not
                    // -3.
                    p.sendMessage(plugin2.GreenPrefix + target.getName() + " is in " + target.getWorld().getName() + " at " + target.getLocation().getBlockX() + ", " + target.getLocation().getBlockY() + ", " + target.getLocation().getBlockZ());
                } else
                    p.sendMessage(plugin2.RedPrefix + "Player not found!");
            } else {
                p.sendMessage(plugin2.RedPrefix + "/find <player>");
            }
        }
        return true;
    }
}
