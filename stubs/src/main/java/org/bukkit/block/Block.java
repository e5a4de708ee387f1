// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.block;

import org.bukkit.Material;

public final class Block {
    private final Material type;

    public Block(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }
}
