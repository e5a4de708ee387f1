/*
 * Enforces the rules of staff and builder mode, whose members are kept in the plugin's StaffModeOn
 * list (by name) and BuilderMode list (by player). On respawn it hands back each mode's tools.
 * Builder mode blocks dropping, mending and opening listed container or workstation blocks.
 * Builder mode, staff mode or vanish each block item pickup. Placing a block from an item carrying
 * the staff list display name is cancelled for everyone.
 */
package me.basics.staff.events;

import me.basics.staff.ItemManager.ItemManager;
import me.basics.staff.Staff;
import me.basics.staff.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemMendEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RespawnEvent implements Listener {

    public static Staff plugin2;

    Utils utils;



    public RespawnEvent(Staff instance) {


        plugin2 = instance;
    }
    @EventHandler
    public void onRespawn(PlayerRespawnEvent e){

        utils = new Utils(plugin2);
        final Player player = e.getPlayer();
        if(plugin2.StaffModeOn.contains(player.getName())){
            // Hotbar slots run 0 to 8, so the tools land at 0, 3, 4, 5 and 8; the items are the
            // shared ItemManager stacks.
            player.getInventory().setItem(4, ItemManager.StaffList);
            player.getInventory().setItem(0, ItemManager.Vanish);
            player.getInventory().setItem(8, ItemManager.RTP);
            player.getInventory().setItem(3, ItemManager.FreezeStick);
            player.getInventory().setItem(5, ItemManager.God);
        }

        if(plugin2.BuilderMode.contains(player)){
            ItemStack axe = new ItemStack(Material.WOODEN_AXE);

            // Slot 0 is also where the vanish tool goes, so a player in both modes ends up with
            // the axe there because this step runs second.
            player.getInventory().setItem(0, axe);
        }
    }
    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {

        final Player player = e.getPlayer();

        if (plugin2.BuilderMode.contains(player)) {
            player.sendMessage(plugin2.RedPrefix + "Builder mode does not allow you to drop items.");
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onMend(PlayerItemMendEvent e) {

        final Player player = e.getPlayer();

        if (plugin2.BuilderMode.contains(player)) {
            player.sendMessage(plugin2.RedPrefix + "Builder mode does not allow you to mend items.");
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onpickup(EntityPickupItemEvent e){
        // Mobs can pick up items too; only players are tracked here
        if (!(e.getEntity() instanceof Player)) {
            return;
        }
        Player player = (Player) e.getEntity();
        if(plugin2.BuilderMode.contains(player)) {
            // The three checks are independent; any single match is enough to cancel the pickup.
            e.setCancelled(true);
        } if(plugin2.StaffModeOn.contains(player.getName())){
            e.setCancelled(true);
        }if(plugin2.invisible_list.contains(player)){
            e.setCancelled(true);
        }
    }


    @EventHandler
    public void onInteract(PlayerInteractEvent e) {

        final Player player = e.getPlayer();
        Block Clickblock = e.getClickedBlock();

        if (plugin2.BuilderMode.contains(player)) {
            // With no clicked block, as when clicking air, there is no block type to test.
            if(Clickblock == null) {
                return;
            } else if (Clickblock.getType().equals(Material.ENCHANTING_TABLE) || Clickblock.getType().equals(Material.CHEST) || Clickblock.getType().equals(Material.ENDER_CHEST) || Clickblock.getType().equals(Material.CRAFTING_TABLE) || Clickblock.getType().equals(Material.BLAST_FURNACE)
                    || Clickblock.getType().equals(Material.FURNACE) || Clickblock.getType().equals(Material.SMOKER) || Clickblock.getType().name().endsWith("SHULKER_BOX") || Clickblock.getType().equals(Material.BARREL) || Clickblock.getType().equals(Material.CARTOGRAPHY_TABLE) || Clickblock.getType().name().endsWith("ANVIL") || Clickblock.getType().equals(Material.TRAPPED_CHEST)) {
                // The name-suffix tests cover every shulker box colour and every anvil damage
                // state, such as CHIPPED_ANVIL or DAMAGED_ANVIL, in one check each.
                player.sendMessage(plugin2.RedPrefix + "Builder mode does not allow you to interact with blocks.");
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e){
        ItemStack item = e.getItemInHand();
        ItemMeta meta = item.getItemMeta();

        String name = meta != null ? meta.getDisplayName() : null;
        assert name != null;
        if(name == null) {
            return;
        }
        // The display name is compared with its gold colour code included but ignoring case, so
        // only an item named like the staff list tool matches.
        if(name.equalsIgnoreCase(ChatColor.GOLD + "Staff List (Right Click Air)")){
            e.setCancelled(true);
        }

    }

}
