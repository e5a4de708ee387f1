/*
 * Toggles a freeze on a named online player. The shared FrozenPlayer collection holds player
 * names, and both the toggle and Frozen() read it to decide the state. Freezing and unfreezing
 * follow the same order: first tell every online holder of StaffMode.Staff.notify, then change the
 * state through addFreeze or removeFreeze, then message the target and the sender. The command
 * needs the sender to be a player holding StaffMode.Freeze, and it reports a missing argument or
 * an unknown name.
 */
package me.basics.staff.Commands;

import me.basics.staff.Staff;
import me.basics.staff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FreezeCommand implements CommandExecutor {
    /**
     * Static, so the last looked-up target is shared by every instance and every call.
     */
    private static Player target;

    Utils utils;

    public static Staff plugin2;
    public FreezeCommand(Staff instance){
        plugin2 = instance;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(plugin2.RedPrefix + "Console can't perform this command!");
            return true;
        }
        Player p = (Player) sender;
        if(!p.hasPermission("StaffMode.Freeze")) {
            p.sendMessage(plugin2.NoPermission);
            return true;
        }

        if(label.equalsIgnoreCase("Freeze")) {
            utils = new Utils(plugin2);
            if (args.length > 0) {
                // Only args[0] is used, and any further arguments are ignored.
                target = Bukkit.getPlayer(args[0]);
                if (target != null) {
                    // The check is by name, so a player who reconnects under the same name is
                    // still treated as frozen.
                    if (!plugin2.FrozenPlayer.contains(target.getName())) {
                        // this statement runs when the player is not frozen yet
                        for(Player people : Bukkit.getOnlinePlayers()) {
                            if(people.hasPermission("StaffMode.Staff.notify")) {
                                 people.sendMessage(plugin2.StaffNotify + target.getName() + " has been frozen by " + p.getName());
                            }
                        }
                        // The notice goes out before the freeze is recorded, so staff are told
                        // even if addFreeze has further effects.
                        plugin2.addFreeze(target);
                        target.sendMessage(plugin2.RedPrefix + "You have been frozen!");
                        p.sendMessage(plugin2.RedPrefix + "You have frozen: " + target.getName());
                    }
                    else{
                        for(Player people : Bukkit.getOnlinePlayers()) {
                            if(people.hasPermission("StaffMode.Staff.notify")) {
                                people.sendMessage(plugin2.StaffNotify + target.getName() + " has been unfrozen by " + p.getName());
                            }
                        }

                        plugin2.removeFreeze(target);
                        target.sendMessage(plugin2.GreenPrefix + "You are no longer frozen!");
                        p.sendMessage(plugin2.GreenPrefix + "You have unfrozen: " + target.getName());
                    }
                } else
                    p.sendMessage(plugin2.RedPrefix + "Player not found!");
            } else {
                // Reached when /freeze is typed with no player name.
                p.sendMessage(plugin2.RedPrefix+"/freeze <player>");
            }

        }
        return true;
    }

    /**
     * Same name-based lookup the command uses, for callers outside this class.
     */
    public boolean Frozen(Player player){
        return plugin2.FrozenPlayer.contains(player.getName());
    }
}
