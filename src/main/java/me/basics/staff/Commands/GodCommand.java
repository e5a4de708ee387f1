/*
 * The sender's own invulnerable flag is the only state, so running the command again simply flips
 * it. The action-bar text comes from the God-Enabled and God-Disabled keys of the plugin config
 * and is run through ampersand color-code translation. A missing key throws from requireNonNull
 * before any message or sound is sent, but the flag has already been changed by then. Both
 * branches end by telling every online holder of StaffMode.Staff.notify.
 */
package me.basics.staff.Commands;

import java.util.Objects;

import me.basics.staff.Staff;
import me.basics.staff.utils.Utils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles invulnerability on the sender, reports it on the action bar and notifies holders of
 * StaffMode.Staff.notify.
 */
public class GodCommand implements CommandExecutor {
    Utils utils;
    public static Staff plugin2;


    public GodCommand(Staff instance){
        plugin2 = instance;
    }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (!p.hasPermission("StaffMode.God")) {
                p.sendMessage(plugin2.NoPermission);
                return true;
            }
            else if (label.equalsIgnoreCase("God")){
                // The current flag picks the branch, so no separate state is kept in the plugin.
                if (p.isInvulnerable()) {
                    p.setInvulnerable(false);
                    p.spigot().sendMessage(ChatMessageType.ACTION_BAR,
                            new TextComponent(plugin2.GreenPrefix + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(plugin2.getConfig().getString("God-Disabled")))));
                    // The pitch is -1 here and 1 when enabling, so the same guitar note sounds
                    // different when turning off and when turning on.
                    p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_GUITAR, 1, -1);
                    for(Player people : Bukkit.getOnlinePlayers()) {
                        if(people.hasPermission("StaffMode.Staff.notify")) {
                            people.sendMessage(plugin2.StaffNotify + p.getName() + " has left god mode");
                        }
                    }
                } else {
                    p.setInvulnerable(true);
                    p.spigot().sendMessage(ChatMessageType.ACTION_BAR,
                            new TextComponent(plugin2.GreenPrefix + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(plugin2.getConfig().getString("God-Enabled")))));
                    p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_GUITAR, 1, 1);
                    // Staff receive the notice even when the sender is one of them.
                    for(Player people : Bukkit.getOnlinePlayers()) {
                        if(people.hasPermission("StaffMode.Staff.notify")) {
                            people.sendMessage(plugin2.StaffNotify + p.getName() + " has entered god mode");
                        }
                    }
                }
            }
        } else
            sender.sendMessage(plugin2.RedPrefix + "Console can't perform this command!");
        // The console path also returns true, so no usage text is shown.
        return true;

    }
}
