// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

/** 36 slots, the first nine the hotbar, one of them held, and four armour slots. */
public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];
    private final ItemStack[] armor = new ItemStack[4];
    private int heldSlot;

    /** The live stacks, null where a slot is empty. */
    public ItemStack[] getContents() {
        return Arrays.stream(contents).map(PlayerInventory::present).toArray(ItemStack[]::new);
    }

    public void setContents(ItemStack[] items) {
        put(contents, items);
    }

    public ItemStack[] getArmorContents() {
        return Arrays.stream(armor).map(PlayerInventory::present).toArray(ItemStack[]::new);
    }

    public void setArmorContents(ItemStack[] items) {
        put(armor, items);
    }

    public void clear() {
        Arrays.fill(contents, null);
        Arrays.fill(armor, null);
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item == null ? null : item.clone();
    }

    /** Takes each stack's amount away from similar stacks, first slot first. */
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (int i = 0; i < contents.length && left > 0; i++) {
                ItemStack stack = present(contents[i]);
                if (item.isSimilar(stack)) {
                    int taken = Math.min(left, stack.getAmount());
                    stack.setAmount(stack.getAmount() - taken);
                    left -= taken;
                }
            }
        }
    }

    public boolean contains(Material material) {
        return Arrays.stream(getContents()).anyMatch(item -> item != null && item.getType() == material);
    }

    /** The live stack in the held slot, so setAmount(0) on it empties the slot; air when empty. */
    public ItemStack getItemInMainHand() {
        ItemStack item = present(contents[heldSlot]);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    private static ItemStack present(ItemStack item) {
        return item == null || item.getAmount() <= 0 || item.getType() == Material.AIR ? null : item;
    }

    private static void put(ItemStack[] slots, ItemStack[] items) {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i < items.length && items[i] != null ? items[i].clone() : null;
        }
    }
}
