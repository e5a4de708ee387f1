/*
 * Runs a Bukkit plugin for staff tools. On enable it builds the item templates, binds command
 * executors and registers listeners, and this class itself handles the Vanish command. It keeps
 * the mode state in public fields: frozen names, vanished and builder players, staff-mode names,
 * saved inventories, armor and game modes. The plugin instance is passed to every command and
 * listener constructor. Staff mode and builder mode each save the player's inventory on entry and
 * restore it on exit, stop the other sidebar tasks, and start their own board when config enables
 * it; each refuses to start while the other is on.
 */
package me.basics.staff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import me.basics.staff.Commands.BuilderCommand;
import me.basics.staff.Commands.FindCommand;
import me.basics.staff.Commands.FreezeCommand;
import me.basics.staff.Commands.GodCommand;
import me.basics.staff.Commands.KickCommand;
import me.basics.staff.Commands.RandomTeleportPlayerCommand;
import me.basics.staff.Commands.ReloadCommand;
import me.basics.staff.Commands.StaffCommand;
import me.basics.staff.Commands.StaffListCommand;
import me.basics.staff.Commands.TestCommand;
import me.basics.staff.ItemManager.ItemManager;
import me.basics.staff.events.JoinEvent;
import me.basics.staff.events.LeaveEvent;
import me.basics.staff.events.MoveEvent;
import me.basics.staff.events.OnDeathEvent;
import me.basics.staff.events.RespawnEvent;
import me.basics.staff.scoreBoards.BuilderBoard;
import me.basics.staff.scoreBoards.RegularBoardTaskID;
import me.basics.staff.scoreBoards.StaffBoard;
import me.basics.staff.utils.Utils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;

public final class Staff extends JavaPlugin {

    Utils utils;

    /**
     * Names of frozen players, appended by addFreeze and removed by removeFreeze; matching is by
     * exact, case-sensitive name string.
     */
    public ArrayList<String> FrozenPlayer = new ArrayList<>();
    /**
     * Vanished players; whether a player is in this list decides whether the Vanish command turns
     * vanish on or off.
     */
    public ArrayList < Player > invisible_list = new ArrayList <>();
    /**
     * Players in builder mode, stored as Player objects; StaffOn refuses to start while the player
     * is listed here.
     */
    public ArrayList < Player > BuilderMode = new ArrayList < >();
    public ArrayList<String> staff_list = new ArrayList<>();
    /**
     * Names of players in staff mode; BuilderModeOn refuses to start while the name is listed
     * here.
     */
    public ArrayList<String> StaffModeOn = new ArrayList<>();
    /**
     * Staff-mode saves of main inventory contents (inventory) and armor (ainventory), keyed by
     * UUID; StaffOff removes each entry as it restores it.
     */
    public Map< UUID, ItemStack[]> inventory = new HashMap <>();
    public Map < UUID, ItemStack[]> ainventory = new HashMap <>();
    public Map < UUID, ItemStack[]>  a2inventory = new HashMap <>();
    /**
     * Builder-mode saves of contents (inventory2) and armor (a2inventory), kept apart from the
     * staff-mode maps and removed by BuilderModeOff on restore.
     */
    public Map < UUID, ItemStack[]> inventory2 = new HashMap <>();
    /**
     * Game mode held before BuilderModeOn switched the player to creative, restored and removed by
     * BuilderModeOff.
     */
    public Map<UUID, GameMode> PlayerGamemode = new HashMap<>();

    /**
     * These initializers run when the plugin object is constructed, before onEnable and its
     * saveDefaultConfig call; if a key is absent from the loaded config, requireNonNull throws
     * NullPointerException and construction fails.
     */
    public final String RedPrefix = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("Red-Prefix")));
    public final String GreenPrefix=  ChatColor.translateAlternateColorCodes('&',Objects.requireNonNull(getConfig().getString("Green-Prefix")));
    public final String StaffNotify = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("StaffNotify-Prefix")));
    /**
     * Both no-permission messages are built as RedPrefix followed by the translated configured
     * text.
     */
    public final String NoPermission = RedPrefix + ChatColor.translateAlternateColorCodes('&',Objects.requireNonNull(getConfig().getString("No-Permission")));
    public final String NoPermissionItem = RedPrefix + ChatColor.translateAlternateColorCodes('&',Objects.requireNonNull(getConfig().getString("No-Permission-Item")));


    @Override
    public void onEnable() {

        // Item templates are initialised before any executor or listener is created.
        ItemManager.init();



        getCommand("Staff").setExecutor(new StaffCommand(this));
        getCommand("Freeze").setExecutor(new FreezeCommand(this));
        getCommand("StaffList").setExecutor(new StaffListCommand(this));
        getCommand("Kick").setExecutor(new KickCommand(this));
        getCommand("Find").setExecutor(new FindCommand(this));
        getCommand("Builder").setExecutor(new BuilderCommand(this));
        getCommand("RandomTeleportPlayer").setExecutor(new RandomTeleportPlayerCommand(this));
        // Vanish has no separate executor class; it is routed to this class's onCommand.
        getCommand("Vanish").setExecutor(this);
        getCommand("Staffmode").setExecutor(new ReloadCommand(this));
        getCommand("God").setExecutor(new GodCommand(this));
        getCommand("Test").setExecutor(new TestCommand(this));

        // StaffCommand is constructed twice, once as executor and once as listener, so the two are
        // separate objects that share no instance fields.
        getServer().getPluginManager().registerEvents(new ItemManager(this), this);
        getServer().getPluginManager().registerEvents(new StaffCommand(this), this);
        getServer().getPluginManager().registerEvents(new JoinEvent(this), this);
        getServer().getPluginManager().registerEvents(new LeaveEvent(this), this);
        getServer().getPluginManager().registerEvents(new MoveEvent(this), this);
        getServer().getPluginManager().registerEvents(new OnDeathEvent(this), this);
        getServer().getPluginManager().registerEvents(new RespawnEvent(this), this);
        getServer().getPluginManager().registerEvents(new Utils(this), this);
        // Writes the bundled config.yml to the data folder only if it is absent; the prefix fields
        // above have already read config by this point.
        saveDefaultConfig();

    }

    @Override
    public void onDisable() {

    }


    /**
     * Handles only the Vanish command, since that is the only command bound to this class; cmd and
     * args are not inspected. It always returns true, so Bukkit never prints the usage text, and a
     * non-player sender is ignored silently.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { //VANISH COMMAND!
        if(!(sender instanceof Player)) return true;
        utils = new Utils(this);
        Player player = (Player) sender;
        if (player.hasPermission("StaffMode.Vanish.use")) { //STAFFMODE.VANISH.USE
            // Toggle: a player not in the list enters vanish, and a listed player leaves it.
            if (!invisible_list.contains(player)) {
                invisible_list.add(player);
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("Vanish-Join-Message")))));
                // The player name is appended inside the translate call, so any '&' codes in the
                // name are translated along with the configured message.
                getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("Vanish-Join-Server-Message")) + player.getName()));
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_HARP, 1.0f, 2.0f);
                // The hide applies only to players online at this moment. The loop also reaches
                // the vanisher, who gets the staff notification if they hold the notify
                // permission.
                for (Player people : Bukkit.getOnlinePlayers()) {
                    if (people.hasPermission("StaffMode.Staff.notify")){
                        people.sendMessage(StaffNotify + player.getName() + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("Vanish-Join-StaffNotify-Message"))));
                    }

                    // Viewers holding the see permission keep seeing the vanished player; every
                    // other online player has them hidden.
                    if (people.hasPermission("StaffMode.Vanish.see")){ //Vanish Permission
                        people.showPlayer(this, player);
                    }else{
                        people.hidePlayer(this, player);
                    }
                }
            } else{ //If Vanish is disabled here!
                invisible_list.remove(player);
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("Vanish-Leave-Message")))));
                getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("Vanish-Leave-Server-Message")) + player.getName()));
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_HARP, 1.0f, 1.0f);
                for (Player people : Bukkit.getOnlinePlayers()) {
                    if (people.hasPermission("StaffMode.Staff.notify")) {
                        people.sendMessage(StaffNotify + player.getName() + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("Vanish-Leave-StaffNotify-Message"))));
                    }
                    // On leaving vanish the player is shown to every online player, whatever their
                    // permissions.
                    people.showPlayer(this, player);
                }
            }
        }else{
            sender.sendMessage(NoPermission);
        }
        return true;
    }

    /**
     * ArrayList allows duplicates, so calling this twice adds the name twice, and one removeFreeze
     * then leaves one entry behind.
     */
    public void addFreeze(Player player) {
        FrozenPlayer.add(player.getName());
        // Duration Integer.MAX_VALUE ticks, so the effects last until removeFreeze removes them;
        // both use amplifier 128.
        player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.MAX_VALUE, 128));
        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 128));

    }
    public void removeFreeze(Player player){
        FrozenPlayer.remove(player.getName());
        player.removePotionEffect(PotionEffectType.BLINDNESS);
        player.removePotionEffect(PotionEffectType.SLOW);
    }


    /**
     * Leaves staff mode in this order: notify staff, strip the staff tool items, restore saved
     * contents and armor, drop the name, stop the board tasks, then message, sound and sidebar
     * clear. With no saved entry (the player never entered), the tools are still removed and the
     * rest are no-ops.
     */
    public void StaffOff(Player player){
        for (Player people : Bukkit.getOnlinePlayers()) {
            if (people.hasPermission("StaffMode.Staff.notify")) {
                people.sendMessage(StaffNotify + player.getName() + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("StaffMode-Leave-StaffNotify-Message"))));
            }
        }
        // Removes items matching the five templates handed out by StaffOn, before the saved
        // contents replace the inventory.
        player.getInventory().removeItem(ItemManager.StaffList, ItemManager.Vanish,  ItemManager.RTP, ItemManager.FreezeStick, ItemManager.God);
        if (inventory.containsKey(player.getUniqueId()))
        {
            player.getInventory().setContents(inventory.remove(player.getUniqueId()));

        }
        if (ainventory.containsKey(player.getUniqueId())) {
            player.getInventory().setArmorContents(ainventory.remove(player.getUniqueId()));
        }
        StaffModeOn.remove(player.getName());

        // A board object is built from the UUID and stopped only if hasID reports a running task.
        final StaffBoard board = new StaffBoard(player.getUniqueId());
        if (board.hasID()) {
            board.stop();
        }
        final BuilderBoard builderBoard = new BuilderBoard(player.getUniqueId());
        if (builderBoard.hasID())
        {
            builderBoard.stop();
        }
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("StaffMode-Leave-Message")))));
        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1.0f, 1.0f);
        utils = new Utils(this);
        // The sidebar is cleared only when the staff board is enabled, mirroring the condition
        // under which StaffOn created it.
        if (getConfig().getBoolean("Staff-Board-Enabled")) {

            player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
        }
    }
    /**
     * Precondition: the player is not already in staff mode. Nothing checks StaffModeOn here, so a
     * second call saves the staff-item inventory over the first save and adds the name again.
     */
    public void StaffOn(Player player){

        if (BuilderMode.contains(player)){
            //YOU CANT TURN ON STAFF!
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(RedPrefix +ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("StaffMode-Join-BuilderMode-Message")))));
        }else{

            for (Player people : Bukkit.getOnlinePlayers()) { //StaffNotify
                if (people.hasPermission("StaffMode.Staff.notify")) {
                    people.sendMessage(StaffNotify + player.getName() + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("StaffMode-Join-StaffNotify-Message"))));
                }
            }

            // Contents and armor are stored before clear() so StaffOff can put them back.
            inventory.put(player.getUniqueId(), player.getInventory().getContents());
            ainventory.put(player.getUniqueId(), player.getInventory().getArmorContents());

            player.getInventory().clear();

            StaffModeOn.add(player.getName());
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("StaffMode-Join-Message")))));
            // Stops the regular and builder board tasks so only the staff board runs while in
            // staff mode.
            final RegularBoardTaskID board = new RegularBoardTaskID(player.getUniqueId());
            if (board.hasID()) {
                board.stop();
            }
            final BuilderBoard builderBoard = new BuilderBoard(player.getUniqueId());
            if (builderBoard.hasID()){
                builderBoard.stop();
            }

            //Start ScoreBoard
            player.getInventory().setItem(0, ItemManager.Vanish);
            // Hotbar layout: slot 0 Vanish, 3 FreezeStick, 4 StaffList, 5 God, 8 RTP; StaffOff
            // removes these same templates.
            player.getInventory().setItem(3, ItemManager.FreezeStick);
            player.getInventory().setItem(4, ItemManager.StaffList);
            player.getInventory().setItem(8, ItemManager.RTP);
            player.getInventory().setItem(5, ItemManager.God);
            utils = new Utils(this);
            // The board is created before its task is started, and neither happens when
            // Staff-Board-Enabled is false.
            if (getConfig().getBoolean("Staff-Board-Enabled")) {
                utils.createBoard(player);
                utils.start(player);
            }
            //End ScoreBoard
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1.0f, 1.0f);
        }

    }

    /**
     * Refused while the player's name is in StaffModeOn. Otherwise it saves game mode, contents
     * and armor, clears the inventory, switches to creative and records the player in BuilderMode.
     */
    public void BuilderModeOn(Player player) {

        if (StaffModeOn.contains(player.getName())) {
           // YOU CANT BUILDER!
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(RedPrefix + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("BuilderMode-Join-StaffMode-Message")))));
        }else {

            for (Player people : Bukkit.getOnlinePlayers()) { //StaffNotify
                if (people.hasPermission("StaffMode.Staff.notify")) {
                    people.sendMessage(StaffNotify + player.getName() + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("BuilderMode-Join-StaffNotify-Message"))));
                }
            }


            // Game mode is saved before setGameMode(CREATIVE), so BuilderModeOff restores the
            // earlier mode, e.g. SURVIVAL, not creative.
            PlayerGamemode.put(player.getUniqueId(),player.getGameMode());
            inventory2.put(player.getUniqueId(), player.getInventory().getContents());
            a2inventory.put(player.getUniqueId(), player.getInventory().getArmorContents());
            player.getInventory().clear();


            player.setGameMode(GameMode.CREATIVE);
            BuilderMode.add(player);
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("BuilderMode-Join-Message")))));


            //Start ScoreBoard
            final RegularBoardTaskID board = new RegularBoardTaskID(player.getUniqueId());
            // The regular and staff board tasks are stopped so they do not run alongside the
            // builder board.
            if (board.hasID()) {
                board.stop();
            }
            final StaffBoard staffBoard = new StaffBoard(player.getUniqueId());
            if (staffBoard.hasID()) {
                staffBoard.stop();
            }

            // The builder gets a single wooden axe in hotbar slot 0 of the freshly cleared
            // inventory.
            ItemStack Wooden_Axe = new ItemStack(Material.WOODEN_AXE);
            player.getInventory().setItem(0, Wooden_Axe);

            utils = new Utils(this);
            // The builder scoreboard is set up before its repeating task is started, and only when
            // Builder-Board-Enabled is true.
            if (getConfig().getBoolean("Builder-Board-Enabled")) {
                utils.BuilderScoreboard(player);
                utils.BuilderModeRunable(player);
            }
            //End ScoreBoard

            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1.0f, 1.0f);
        }
    }
    /**
     * Does not check BuilderMode first. The inventory is cleared before restoring, so anything
     * gathered in creative is discarded; with no saved entries the player ends with an empty
     * inventory and an unchanged game mode.
     */
    public void BuilderModeOff(Player player) {

        for (Player people : Bukkit.getOnlinePlayers()) { //StaffNotify
            if (people.hasPermission("StaffMode.Staff.notify")) {
                people.sendMessage(StaffNotify + player.getName() + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("BuilderMode-Leave-StaffNotify-Message"))));
            }
        }

        player.getInventory().clear();
        if(PlayerGamemode.containsKey(player.getUniqueId())) {
            player.setGameMode(PlayerGamemode.remove(player.getUniqueId()));
        }
        if (inventory2.containsKey(player.getUniqueId()))
        {
            player.getInventory().setContents(inventory2.remove(player.getUniqueId()));

        }
        if (a2inventory.containsKey(player.getUniqueId())) {
            player.getInventory().setArmorContents(a2inventory.remove(player.getUniqueId()));
        }
        // Removal uses Player equality, matching the object added by BuilderModeOn.
        BuilderMode.remove(player);

        // All three board task types are stopped, whichever one happened to be running.
        final StaffBoard board = new StaffBoard(player.getUniqueId());
        if (board.hasID()) {
            board.stop();
        }
        final RegularBoardTaskID board2 = new RegularBoardTaskID(player.getUniqueId());
        if (board2.hasID())
        {
            board2.stop();
        }
        final BuilderBoard builderBoard = new BuilderBoard(player.getUniqueId());
        if (builderBoard.hasID()){
            builderBoard.stop();
        }
        utils = new Utils(this);
        // The sidebar is cleared only when the builder board is enabled, matching BuilderModeOn.
        if (getConfig().getBoolean("Builder-Board-Enabled")) {

            player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);

        }
        //End ScoreBoard
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(GreenPrefix + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(getConfig().getString("BuilderMode-Leave-Message")))));
        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1.0f, 1.0f);
    }

    /**
     * Translates '&' colour codes in msg into Bukkit's section-sign colour codes.
     */
    private String formate(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }



}
