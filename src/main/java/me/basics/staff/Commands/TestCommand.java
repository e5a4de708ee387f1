/*
 * Sends the literal text "test" to the sender's action bar and then to their chat, for players
 * holding StaffMode.Test. It uses the same console check and permission check as the other
 * commands.
 */
package me.basics.staff.Commands;

import me.basics.staff.Staff;
import me.basics.staff.utils.Utils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TestCommand implements CommandExecutor {

    Utils utils;
    public static Staff plugin2;

    public TestCommand(Staff instance){
        plugin2 = instance;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        if(!(sender instanceof Player)) {
            sender.sendMessage(plugin2.RedPrefix + "Console can't perform this command!");
            return true;
        }

        Player player = (Player) sender;

        // Console senders were already turned away above, so the cast and this check only ever see
        // players.
        if(!player.hasPermission("StaffMode.Test")) {
            player.sendMessage(plugin2.NoPermission);
            return true;
        }
        if (label.equalsIgnoreCase("Test")){
            // The action bar goes through the Spigot chat API, while the plain sendMessage below
            // writes to the normal chat window.
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR,new TextComponent("test"));
            player.sendMessage("test");
        }
        return true;
    }
}
