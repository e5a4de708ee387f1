// Part of the game-server stand-in in stubs/: the console through which a person plays the server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemMendEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/** Reads console lines from standard input until it ends; after each line prints what happened. */
public final class Console {
    private final Server server;
    private final CommandSender sender;

    /** Starts a server with plugins/ under that folder and the plug-in loaded. */
    public Console(File folder) throws ReflectiveOperationException, IOException {
        server = new Server(folder);
        sender = message -> server.print("[console] " + message);
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new File("."));
        System.out.print(console.server.takeOutput());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.print(console.run(line));
            System.out.flush();
        }
    }

    /** Carries out one line and answers what happened, a line each. */
    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        if (!line.isBlank() && !words[0].startsWith("#")) {
            try {
                perform(words);
            } catch (IllegalArgumentException e) {
                server.print("[console] " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                server.print("[console] " + e);
            }
        }
        return server.takeOutput();
    }

    private void perform(String[] words) {
        switch (words[0]) {
            case "join":
                List<String> rest = Arrays.asList(words).subList(2, words.length);
                server.join(words[1], rest.contains("op"), rest);
                return;
            case "quit":
                server.quit(player(words[1]));
                return;
            case "tick":
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                server.print("[console] " + ticks + " ticks, " + server.getScheduler().tick(ticks) + " task runs");
                return;
            case "console":
                server.dispatchCommand(sender, command(words));
                return;
            default:
                act(player(words[0]), words);
        }
    }

    private void act(Player player, String[] words) {
        PlayerInventory inventory = player.getInventory();
        ItemStack held = inventory.getItemInMainHand();
        switch (words[1].startsWith("/") ? "/" : words[1]) {
            case "/" -> server.dispatchCommand(player, command(words));
            case "hold" -> inventory.setItem(inventory.getHeldItemSlot(), new ItemStack(material(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
            case "slot" -> inventory.setHeldItemSlot(Integer.parseInt(words[2]));
            // A real server can fire this event once for each hand; this console fires it once,
            // with the main-hand item, or null when that slot is air.
            case "use" -> fire(new PlayerInteractEvent(player, words.length > 2 ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR,
                    held.getType() == Material.AIR ? null : held, words.length > 2 ? new Block(material(words[2])) : null));
            // Always HAND here, whereas a real server also fires this event for the off hand.
            case "use-on" -> fire(new PlayerInteractEntityEvent(player, player(words[2]), EquipmentSlot.HAND));
            case "move" -> {
                Location at = player.getLocation();
                if (!fire(new PlayerMoveEvent(player)) && player.getLocation() == at) {
                    player.teleport(new Location(at.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                }
                server.print("[" + player.getName() + " location] " + player.getLocation());
            }
            case "drop" -> {
                if (!fire(new PlayerDropItemEvent(player))) {
                    held.setAmount(0);
                }
            }
            case "swap" -> fire(new PlayerSwapHandItemsEvent(player));
            case "mend" -> fire(new PlayerItemMendEvent(player));
            case "pickup" -> fire(new EntityPickupItemEvent(player));
            case "place" -> {
                if (!fire(new BlockPlaceEvent(held))) {
                    held.setAmount(held.getAmount() - 1);
                }
            }
            case "respawn" -> server.getPluginManager().callEvent(new PlayerRespawnEvent(player));
            case "info" -> info(player);
            default -> throw new IllegalArgumentException("unknown action: " + words[1]);
        }
    }

    /** Fires a cancellable event, says whether it was cancelled and answers that. */
    private boolean fire(Event event) {
        server.getPluginManager().callEvent(event);
        boolean cancelled = ((Cancellable) event).isCancelled();
        server.print(event.getEventName() + (cancelled ? " cancelled" : " allowed"));
        return cancelled;
    }

    private void info(Player player) {
        String at = "[" + player.getName() + " info] ";
        server.print(at + player.getLocation() + ", " + player.getGameMode() + ", flying " + player.getAllowFlight() + ", health "
                + player.getHealth() + ", food " + player.getFoodLevel() + ", op " + player.isOp() + ", invulnerable " + player.isInvulnerable());
        server.print(at + "effects: " + player.getActivePotionEffects());
        ItemStack[] contents = player.getInventory().getContents();
        server.print(at + "held slot " + player.getInventory().getHeldItemSlot() + ", items: " + IntStream.range(0, contents.length)
                .filter(i -> contents[i] != null).mapToObj(i -> i + " " + contents[i]).collect(Collectors.joining(", ")));
        server.print(at + "armour: " + Arrays.toString(player.getInventory().getArmorContents()));
        server.print(at + "cannot be seen by: " + server.getOnlinePlayers().stream().filter(other -> !other.canSee(player))
                .map(Player::getName).collect(Collectors.joining(", ")));
        Objective sidebar = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        server.print(at + "sidebar: " + (sidebar == null ? "none" : sidebar.getDisplayName()));
        if (sidebar != null) {
            sidebar.lines().forEach(line -> server.print(at + "  " + line));
        }
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static String command(String[] words) {
        return String.join(" ", Arrays.copyOfRange(words, 1, words.length)).substring(1);
    }

    private static Material material(String name) {
        return Material.valueOf(name.toUpperCase());
    }
}
