// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements Entity, CommandSender {
    private final Server server;
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final Set<Player> hidden = new HashSet<>();
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private final PlayerInventory inventory = new PlayerInventory();
    private final Spigot spigot = new Spigot();
    private boolean op;
    private boolean invulnerable;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Location location;
    private Scoreboard scoreboard;

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
        scoreboard = server.getScoreboardManager().getNewScoreboard();
    }

    /** On each join: op or not, the permission nodes it holds, and everyone in sight again. */
    public void joined(boolean op, Collection<String> nodes) {
        this.op = op;
        permissions.clear();
        nodes.forEach(node -> permissions.add(node.toLowerCase()));
        hidden.clear();
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean isOp() {
        return op;
    }

    /** Ops hold every node; others the nodes they joined with, in any case. */
    public boolean hasPermission(String node) {
        return op || permissions.contains(node.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    public Spigot spigot() {
        return spigot;
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        server.print("[" + name + " title] " + title + " / " + subtitle);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print("[" + name + " sound] " + sound + " pitch " + pitch);
    }

    /** The live location: a teleport replaces it. */
    @Override
    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    /** Creative and spectator allow flight, the others don't. */
    public boolean getAllowFlight() {
        return gameMode == GameMode.CREATIVE || gameMode == GameMode.SPECTATOR;
    }

    public double getHealth() {
        return 20;
    }

    public int getFoodLevel() {
        return 20;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean flag) {
        invulnerable = flag;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }

    public void showPlayer(Plugin plugin, Player player) {
        hidden.remove(player);
    }

    public void hidePlayer(Plugin plugin, Player player) {
        hidden.add(player);
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    /** The player leaves the server. */
    public void kickPlayer(String message) {
        server.print("[" + name + " kicked] " + message);
        server.quit(this);
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    /** Dispatched as if the player typed it, without the slash. */
    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String where = position == ChatMessageType.ACTION_BAR ? " actionbar] " : "] ";
            server.print("[" + name + where + TextComponent.toLegacyText(components));
        }
    }
}
