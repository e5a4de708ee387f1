/*
 * Teleports the sender to another online player, mostly by stepping through the online list in
 * order rather than choosing at random. A static map keeps, for each sender's UUID, the list index
 * used last time, and each call moves that index forward by one, going back to 0 past the end.
 * Randomness is used only when that step lands on the sender. The sender must be a player holding
 * StaffMode.RTP, and staff holding StaffMode.Staff.notify are told before the teleport happens.
 */
package me.basics.staff.Commands;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import me.basics.staff.Staff;
import me.basics.staff.utils.JavaUtils;
import me.basics.staff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RandomTeleportPlayerCommand implements CommandExecutor {
    Utils utils;

    private static Player target;
    /**
     * Keyed by UUID, so a sender's position in the cycle is kept across reconnects until the
     * server restarts.
     */
    private static final Map<UUID, Integer> lastRandomTeleport = new HashMap<>();


    public static Staff plugin2;
    public RandomTeleportPlayerCommand(Staff instance){
        plugin2 = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if (!(sender instanceof Player)) {
            sender.sendMessage("(!) Console cant do this!");
            return true;
        }
        Player p = (Player) sender;
        if(!p.hasPermission("StaffMode.RTP")) {
            p.sendMessage(plugin2.NoPermission);
            return true;
        }

        if(label.equalsIgnoreCase("RandomTeleportPlayer")) {
            // The count argument is not read inside onRandomTeleport.
            onRandomTeleport(p, 1);

        }
        return true;
    }

    public void onRandomTeleport(Player player, int count) {
        List<Player> onlinePlayers = JavaUtils.getOnlinePlayers();

        Player currentPlayer;

        // With only the sender online there is nobody to teleport to.
        if (onlinePlayers.size() == 1) {
            player.sendMessage(plugin2.RedPrefix+"Not enough players online");
        }else {

            for(Player people : Bukkit.getOnlinePlayers()) {
                if(people.hasPermission("StaffMode.Staff.notify")) {
                    people.sendMessage(plugin2.StaffNotify + player.getName() + " has teleported to a random person!");
                }
            }

            Random random = new Random();
            UUID uuid = player.getUniqueId();
            // A sender with no stored entry starts at 0, so their first call moves to index 1 and
            // skips index 0.
            int lastIndex = lastRandomTeleport.get(uuid) == null ? 0 : lastRandomTeleport.get(uuid);

            // With 3 players online and a stored index of 2, 2 + 1 < 3 fails, so the index wraps
            // to 0.
            if (lastIndex + 1 < onlinePlayers.size()) {
                lastIndex++;
            } else {
                lastIndex = 0;
            }

            currentPlayer = onlinePlayers.get(lastIndex);
            // The index is stored before the sender check, so the next call moves on from here
            // even if a random player was chosen instead.
            lastRandomTeleport.put(uuid, lastIndex);

            for (int i = 1; i <= 1; i++) {
                // When the cycle lands on the sender a random other player is picked instead.
                if (player.getName().equals(currentPlayer.getName())) {
                    // Adding 1 to size - 1 to lastIndex, modulo size, can never give back
                    // lastIndex: with 3 players and lastIndex 1, the result is 2 or 0.
                    currentPlayer = onlinePlayers.get((lastIndex + 1 + random.nextInt(onlinePlayers.size() - 1)) % onlinePlayers.size());
                    player.sendMessage(plugin2.GreenPrefix+"Teleported to random player!");
                    player.teleport(currentPlayer);
                }else {
                    player.sendMessage(plugin2.GreenPrefix+"Teleported to random player!");
                    player.teleport(currentPlayer);
                }
            }
        }
    }
}
