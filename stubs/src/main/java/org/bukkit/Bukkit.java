// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** Static access to the one current server. */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    static void setServer(Server current) {
        server = current;
    }

    public static Server getServer() {
        return server;
    }

    /**
     * Unlike Bukkit, no name-prefix match: exact names only.
     */
    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.getScoreboardManager();
    }
}
