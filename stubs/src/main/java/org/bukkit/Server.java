// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** One world, the players who joined it, and the one plug-in found on the class path. */
public final class Server {
    private final Map<String, Player> players = new HashMap<>();
    private final List<Player> online = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final World world = new World("world");
    private final StringBuilder output = new StringBuilder();
    private final JavaPlugin plugin;

    /** Starts with plugins/ under that folder and loads the plug-in. */
    public Server(File folder) throws ReflectiveOperationException, IOException {
        Bukkit.setServer(this);
        plugin = JavaPlugin.load(this, new File(folder, "plugins"));
    }

    /** The online player of exactly that name, in any case; null when none is. */
    public Player getPlayer(String name) {
        return online.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** In the order they joined. */
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(online);
    }

    public void broadcastMessage(String message) {
        getOnlinePlayers().forEach(player -> player.sendMessage(message));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    /** Runs a command line, without its slash, as if the sender typed it. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        // Only this plug-in's commands; a real server also has its own built-in ones.
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The player leaves: the quit event is fired, then they are no longer online. */
    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        online.remove(player);
    }

    /** Writes a line of what happened, colour codes stripped. */
    public void print(String line) {
        output.append(line.replaceAll(ChatColor.COLOR_CHAR + ".?", "")).append('\n');
    }

    /** A player connects; the same name again is the same player. */
    void join(String name, boolean op, Collection<String> permissions) {
        if (getPlayer(name) != null) {
            throw new IllegalArgumentException(name + " is already online");
        }
        // The same object comes back on a rejoin, inventory and all, where a real server makes a
        // new player object.
        Player player = players.computeIfAbsent(name.toLowerCase(), key -> new Player(this, name, new Location(world, 0, 64, 0)));
        player.joined(op, permissions);
        online.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    String takeOutput() {
        String text = output.toString();
        output.setLength(0);
        return text;
    }
}
