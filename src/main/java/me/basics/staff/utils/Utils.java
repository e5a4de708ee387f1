/*
 * Provides the staff and builder sidebar scoreboards, plus two listeners that stop staff-mode
 * players from swapping hands or dropping items. start and BuilderModeRunable each schedule a
 * repeating main-thread task that rebuilds the player's scoreboard from a fresh Scoreboard. Each
 * task's ID is handed to a StaffBoard or BuilderBoard keyed by the player's UUID, so other code,
 * such as the quit handler for the staff board, can stop it. The plugin reference is a static
 * field overwritten by every constructor call, and the scoreboards and messages read
 * invisible_list and RedPrefix from it.
 */
package me.basics.staff.utils;

import me.basics.staff.Staff;
import me.basics.staff.scoreBoards.BuilderBoard;
import me.basics.staff.scoreBoards.StaffBoard;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Utils implements Listener {

    /**
     * Static and reassigned on each construction, so every Utils instance uses whichever plugin
     * instance was passed last.
     */
    public static Staff plugin;

    public Utils(Staff instance) {
        plugin = instance;
    }
    /**
     * Holds the ID returned by the scheduler so the running task can hand its own ID to the
     * StaffBoard.
     */
    private int taskID;
    private int builderTaskID;


    @EventHandler
    public void onSwapHandItems(PlayerSwapHandItemsEvent e) {
        Player p = e.getPlayer();
        // Staff mode is tracked by name, so the lookup uses getName rather than the UUID.
        if(plugin.StaffModeOn.contains(p.getName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent e){
        final Player player = e.getPlayer();

        if(plugin.StaffModeOn.contains(player.getName())){
            e.setCancelled(true);
        }
    }


    public void start(final Player player) {

        // Delay 0 and period 1 tick: the task runs on the main thread on every server tick,
        // starting with the next one.
        taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

            int count = 0;

            final StaffBoard board = new StaffBoard(player.getUniqueId());

            @Override
            public void run() {
                // The scheduler's ID is only known after scheduleSyncRepeatingTask returns, so the
                // task records it into the board from inside its first run.
                if (!board.hasID()) {
                    board.setID(taskID);
                }
                // Counting goes 0 to 13 and wraps, so case 0 is reached on runs 0, 14, 28 and so
                // on.
                if (count == 14) count = 0;

                // Runs every tick; the staff scoreboard is rebuilt once per 14 ticks
                switch (count) {
                    case 0:
                        // createBoard installs a new scoreboard, so the title and the extra line
                        // must be set afterwards on the board that getScoreboard now returns.
                        createBoard(player);
                        player.getScoreboard().getObjective(DisplaySlot.SIDEBAR).setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&l Staff "));
                        Score scoreSub4 = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(ChatColor.YELLOW + "Ping: " + ChatColor.WHITE);
                        // Sidebar lines are sorted by score from high to low, so -4 puts the ping
                        // label beneath the World line at 0.
                        scoreSub4.setScore(-4);
                        break;

                }
                count++;
            }
        }, 0, 1L);
    }

    private String formate(String msg) {
        // Turns ampersand colour codes into Minecraft formatting codes, e.g. "&6&lPlayer:" becomes
        // bold gold text.
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

    // Staff scoreboard
    public Object createBoard(Player player) {
        // Builds a new scoreboard with one sidebar objective on each call and installs it on the
        // player, so nothing from the previous call carries over; it always returns null.
        // getBlockX and the others floor the coordinate, e.g. x = -12.7 shows as -13.
        int x = player.getLocation().getBlockX();
        int y = player.getLocation().getBlockY();
        int z = player.getLocation().getBlockZ();

        // The cast truncates, so 19.5 health shows as 19/20; the /20 is fixed text.
        int Health = (int) player.getHealth();

        ScoreboardManager manger = Bukkit.getScoreboardManager();
        assert manger != null;
        Scoreboard board = manger.getNewScoreboard();
        // A dummy criterion means the scores change only when this method sets them.
        Objective obj = board.registerNewObjective("Rewards", "dummy", ChatColor.translateAlternateColorCodes('&', "&b&l Staff "));
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);


        Score score5 = obj.getScore("      ");
        // Lines run from score 14 at the top down to 0 at the bottom; each entry text can hold
        // only one score, which is why blank lines use different numbers of spaces.
        score5.setScore(14);

        Score score4 = obj.getScore(formate("&6&lPlayer:"));
        score4.setScore(13);

        Score score3 = obj.getScore(ChatColor.YELLOW + "Name: " + ChatColor.WHITE + player.getName());
        score3.setScore(12);
        Score score2 = obj.getScore(ChatColor.YELLOW + "Health: " + ChatColor.WHITE + Health + "/20");
        score2.setScore(11);
        // One space more than the score 14 line, so it is a second blank line.
        Score s1 = obj.getScore("       ");
        s1.setScore(10);
        Score s12 = obj.getScore(formate("&b&lStaff:"));
        s12.setScore(9);

        // The four game modes are tested in turn and only one can match, so score 8 shows the
        // current mode.
        if (player.getGameMode() == GameMode.CREATIVE) {
            Score score22 = obj.getScore(ChatColor.YELLOW + "GameMode: " + ChatColor.WHITE + "Creative");
            score22.setScore(8);
        } else if (player.getGameMode() == GameMode.SURVIVAL) {
            Score score22 = obj.getScore(ChatColor.YELLOW + "GameMode: " + ChatColor.WHITE + "Survival");
            score22.setScore(8);
        } else if (player.getGameMode() == GameMode.SPECTATOR) {
            Score score22 = obj.getScore(ChatColor.YELLOW + "GameMode: " + ChatColor.WHITE + "Spectator");
            score22.setScore(8);
        } else if (player.getGameMode() == GameMode.ADVENTURE) {
            Score score22 = obj.getScore(ChatColor.YELLOW + "GameMode: " + ChatColor.WHITE + "Adventure");
            score22.setScore(8);
        }

        // invisible_list is checked with the Player object itself, not the player's name.
        if (plugin.invisible_list.contains(player)) {
            Score score222 = obj.getScore(ChatColor.YELLOW + "Vanish Mode: " + ChatColor.WHITE + "On");
            score222.setScore(7);
        } else {
            Score score222 = obj.getScore(ChatColor.YELLOW + "Vanish Mode: " + ChatColor.WHITE + "Off");
            score222.setScore(7);
        }
        // God mode is read from the player's invulnerable flag, and Flying below comes from
        // whether flight is allowed, not from whether the player is airborne.
        if (player.isInvulnerable()) {
            Score score222 = obj.getScore(ChatColor.YELLOW + "God Mode: " + ChatColor.WHITE + "On");
            score222.setScore(6);
        } else {
            Score score222 = obj.getScore(ChatColor.YELLOW + "God Mode: " + ChatColor.WHITE + "Off");
            score222.setScore(6);
        }
        if (player.isOp()) {
            Score score2222 = obj.getScore(ChatColor.YELLOW + "Op: " + ChatColor.WHITE + "Yes");
            score2222.setScore(5);
        } else {
            Score score2222 = obj.getScore(ChatColor.YELLOW + "Op: " + ChatColor.WHITE + "No");
            score2222.setScore(5);
        }
        if (player.getAllowFlight()) {
            Score score22222 = obj.getScore(ChatColor.YELLOW + "Flying: " + ChatColor.WHITE + "Yes");
            score22222.setScore(4);
        } else {
            Score score22222 = obj.getScore(ChatColor.YELLOW + "Flying: " + ChatColor.WHITE + "No");
            score22222.setScore(4);
        }

        Score score1 = obj.getScore("");
        score1.setScore(3);

        Score scoreSub1 = obj.getScore(formate("&5&lInfo:"));
        scoreSub1.setScore(2);
        Score scoreSub3 = obj.getScore(ChatColor.YELLOW + "Location: " + ChatColor.WHITE + x + ", " + y + ", " + z);
        scoreSub3.setScore(1);
        Score scoreSub55 = obj.getScore(ChatColor.YELLOW + "World: " + ChatColor.WHITE + player.getWorld().getName());
        scoreSub55.setScore(0);

        player.setScoreboard(board);

        return null;
    }

    /**
     * Builds the builder sidebar the same way as createBoard, with a Builder heading and without
     * the vanish, god and op lines, so its lines run from 11 down to 0; it also returns null.
     */
    public Object BuilderScoreboard(Player player){
        int x = player.getLocation().getBlockX();
        int y = player.getLocation().getBlockY();
        int z = player.getLocation().getBlockZ();


        int Health = (int) player.getHealth();

        ScoreboardManager manger = Bukkit.getScoreboardManager();
        assert manger != null;
        Scoreboard board = manger.getNewScoreboard();
        Objective obj = board.registerNewObjective("Rewards", "dummy", ChatColor.translateAlternateColorCodes('&', "&b&l Builder "));
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);


        Score score5 = obj.getScore("      ");
        score5.setScore(11);

        Score score4 = obj.getScore(formate("&6&lPlayer:"));
        score4.setScore(10);

        Score score3 = obj.getScore(ChatColor.YELLOW + "Name: " + ChatColor.WHITE + player.getName());
        score3.setScore(9);
        Score score2 = obj.getScore(ChatColor.YELLOW + "Health: " + ChatColor.WHITE + Health + "/20");
        score2.setScore(8);
        Score s1 = obj.getScore("      ");
        s1.setScore(7);
        Score s12 = obj.getScore(formate("&b&lBuilder:"));
        s12.setScore(6);

        if (player.getGameMode() == GameMode.CREATIVE) {
            Score score22 = obj.getScore(ChatColor.YELLOW + "GameMode: " + ChatColor.WHITE + "Creative");
            score22.setScore(5);
        } else if (player.getGameMode() == GameMode.SURVIVAL) {
            Score score22 = obj.getScore(ChatColor.YELLOW + "GameMode: " + ChatColor.WHITE + "Survival");
            score22.setScore(5);
        } else if (player.getGameMode() == GameMode.SPECTATOR) {
            Score score22 = obj.getScore(ChatColor.YELLOW + "GameMode: " + ChatColor.WHITE + "Spectator");
            score22.setScore(5);
        } else if (player.getGameMode() == GameMode.ADVENTURE) {
            Score score22 = obj.getScore(ChatColor.YELLOW + "GameMode: " + ChatColor.WHITE + "Adventure");
            score22.setScore(5);
        }
        if(player.getAllowFlight()){
            Score score22222 = obj.getScore(ChatColor.YELLOW + "Flying: " + ChatColor.WHITE + "Yes");
            score22222.setScore(4);
        }else{
            Score score22222 = obj.getScore(ChatColor.YELLOW + "Flying: " + ChatColor.WHITE + "No");
            score22222.setScore(4);
        }

        Score score1 = obj.getScore("");
        score1.setScore(3);

        Score scoreSub1 = obj.getScore(formate("&5&lInfo:"));
        scoreSub1.setScore(2);
        Score scoreSub3 = obj.getScore(ChatColor.YELLOW + "Location: " + ChatColor.WHITE + x + ", " + y + ", " + z);
        scoreSub3.setScore(1);
        Score scoreSub44 = obj.getScore(ChatColor.YELLOW + "World: " + ChatColor.WHITE + player.getWorld().getName());
        scoreSub44.setScore(0);

        player.setScoreboard(board);

        return null;
    }
    /**
     * Schedules the builder task for the player; as in start, the task stores its own ID into a
     * BuilderBoard keyed by the player's UUID on its first run.
     */
    public void BuilderModeRunable(Player player){
        // Repeats every 5 ticks; builderTaskID is shared per instance in the same way taskID is.
        builderTaskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

            int count = 0;

            final BuilderBoard board = new BuilderBoard(player.getUniqueId());

            @Override
            public void run() {
                if (!board.hasID()) {
                    board.setID(builderTaskID);
                }
                // With the wrap at 1, count is 0 on every run, so case 0 executes each time the
                // task fires.
                if (count == 1) count = 0;

                // Runs every 5 ticks: refreshes the builder scoreboard and strips forbidden items
                switch (count) {
                    case 0:
                        ItemStack lava = new ItemStack(Material.LAVA_BUCKET);
                        ItemStack air = new ItemStack(Material.AIR);
                        ItemStack tnt = new ItemStack(Material.TNT);
                        ItemStack tntM = new ItemStack(Material.TNT_MINECART);

                        BuilderScoreboard(player);

                        // Any shulker box, plain or in any of the sixteen colours, anywhere in the
                        // inventory triggers this branch.
                        if(player.getInventory().contains(Material.SHULKER_BOX) || player.getInventory().contains(Material.WHITE_SHULKER_BOX) || player.getInventory().contains(Material.ORANGE_SHULKER_BOX)
                                || player.getInventory().contains(Material.MAGENTA_SHULKER_BOX) || player.getInventory().contains(Material.BLUE_SHULKER_BOX) || player.getInventory().contains(Material.YELLOW_SHULKER_BOX) ||
                                player.getInventory().contains(Material.LIME_SHULKER_BOX) || player.getInventory().contains(Material.PINK_SHULKER_BOX) || player.getInventory().contains(Material.BLACK_SHULKER_BOX) ||
                                player.getInventory().contains(Material.GRAY_SHULKER_BOX) || player.getInventory().contains(Material.CYAN_SHULKER_BOX) || player.getInventory().contains(Material.PURPLE_SHULKER_BOX)
                                || player.getInventory().contains(Material.LIGHT_BLUE_SHULKER_BOX) || player.getInventory().contains(Material.LIGHT_GRAY_SHULKER_BOX) || player.getInventory().contains(Material.BROWN_SHULKER_BOX)
                                || player.getInventory().contains(Material.GREEN_SHULKER_BOX) || player.getInventory().contains(Material.RED_SHULKER_BOX)) {
                            player.sendMessage(plugin.RedPrefix + "Builder mode does not allow you to hold Shulker Boxes.");
                            // The whole inventory is cleared, not only the shulker boxes.
                            player.getInventory().clear();
                        }




                        // isSimilar ignores the amount, so a whole stack of TNT matches too.
                        if(player.getInventory().getItemInMainHand().isSimilar(lava)){
                            // Setting the amount to 0 empties the stack the player holds, which
                            // removes it from the hand.
                            player.getInventory().getItemInMainHand().setAmount(0);
                            player.sendMessage(plugin.RedPrefix + "Builder mode does not allow you to hold Lava.");
                        }
                        if(player.getInventory().getItemInMainHand().isSimilar(tnt)){
                            player.getInventory().getItemInMainHand().setAmount(0);
                            player.sendMessage(plugin.RedPrefix + "Builder mode does not allow you to hold TNT.");
                        }
                        if(player.getInventory().getItemInMainHand().isSimilar(tntM)){
                            player.getInventory().getItemInMainHand().setAmount(0);
                            player.sendMessage(plugin.RedPrefix + "Builder mode does not allow you to hold TNT Minecart.");
                        }

                        break;

                }
                count++;
            }
        }, 0, 5L);
    }

}
