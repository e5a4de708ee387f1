/*
 * Builds five named tool items and turns right-clicks with them into commands run as the clicking
 * player. The listeners compare the used item with the static stacks through isSimilar, which
 * checks type and meta but not amount. onRightClick covers the four tools used on air or blocks,
 * and onRightClickPlayer covers the freeze stick used on another player. Both go through useItem,
 * which checks one permission and then performs the command, so that command's own checks and
 * messages apply.
 */
package me.basics.staff.ItemManager;

import me.basics.staff.Staff;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The staff tools. Each one, right-clicked, runs as the player the command it stands for, so the
 * command's own code does the work.
 */
public class ItemManager implements Listener {

    /**
     * Shared by all instances and replaced on each init. Until init runs they are null, and since
     * isSimilar answers false for null, no tool matches.
     */
    public static ItemStack StaffList;
    public static ItemStack Vanish;
    public static ItemStack RTP;
    public static ItemStack FreezeStick;
    public static ItemStack God;

    public static Staff plugin2;

    public ItemManager(Staff instance) {
        plugin2 = instance;
    }

    public static void init() {
        // RespawnEvent.onPlace matches the staff list by this name, so both must change together.
        StaffList = createItem(Material.PLAYER_HEAD, "Staff List (Right Click Air)");
        Vanish = createItem(Material.GRAY_DYE, "Vanish (Right Click)");
        RTP = createItem(Material.COMPASS, "Random Teleport (Right Click)");
        FreezeStick = createItem(Material.STICK, "Freeze Stick (Right Click Player)");
        God = createItem(Material.NETHER_STAR, "God Mode (Right Click)");
    }

    private static ItemStack createItem(Material material, String name) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        // The gold colour code becomes part of the display name, and isSimilar compares meta, so
        // an item with the same text in another colour is not a tool.
        meta.setDisplayName(ChatColor.GOLD + name);
        item.setItemMeta(meta);
        return item;
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent e) {
        final Player player = e.getPlayer();
        // The event's own item, so the off hand's event does not toggle a second time.
        ItemStack item = e.getItem();

        // Left clicks and physical presses end here, as do clicks with an empty hand.
        if (item == null || (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        if (item.isSimilar(Vanish)) {
            useItem(player, "StaffMode.Vanish.use", "vanish");
        } else if (item.isSimilar(RTP)) {
            useItem(player, "StaffMode.RTP", "randomteleportplayer");
        } else if (item.isSimilar(God)) {
            useItem(player, "StaffMode.God", "god");
        } else if (item.isSimilar(StaffList) && e.getAction() == Action.RIGHT_CLICK_AIR) {
            useItem(player, "StaffMode.Staff.list", "stafflist");
        }
    }

    @EventHandler
    public void onRightClickPlayer(PlayerInteractEntityEvent e) {
        final Player player = e.getPlayer();

        // Only the main-hand event counts. The entity event can also arrive for the off hand, and
        // freeze toggles, so a second run would undo the first.
        if (e.getHand() == EquipmentSlot.HAND && e.getRightClicked() instanceof Player && player.getInventory().getItemInMainHand().isSimilar(FreezeStick)) {
            // The clicked player's name becomes the argument; right-clicking Bob runs "freeze
            // Bob".
            useItem(player, "StaffMode.Freeze", "freeze " + e.getRightClicked().getName());
        }
    }

    /**
     * The item's permission is checked first, and performCommand then goes through the command's
     * own checks, which may still refuse.
     */
    private void useItem(Player player, String permission, String command) {
        if (player.hasPermission(permission)) {
            player.performCommand(command);
        } else {
            player.sendMessage(plugin2.NoPermissionItem);
        }
    }
}
