// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit;

public final class World {
    private final String name;

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
