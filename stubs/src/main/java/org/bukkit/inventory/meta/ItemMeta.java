// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.inventory.meta;

import java.util.Objects;

public final class ItemMeta implements Cloneable {
    private String displayName = "";

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name == null ? "" : name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta && displayName.equals(((ItemMeta) other).displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(displayName);
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        return copy;
    }
}
