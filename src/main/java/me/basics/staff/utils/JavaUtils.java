package me.basics.staff.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class JavaUtils {

    /**
     * The online players in the server's order, as a list that can be read by index.
     */
    public static List<Player> getOnlinePlayers() {
        // A new copy, so it can be changed and keeps the players as they were when taken.
        return new ArrayList<>(Bukkit.getOnlinePlayers());
    }
}
