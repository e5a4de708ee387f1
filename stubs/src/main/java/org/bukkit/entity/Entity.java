// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    String getName();

    Location getLocation();
}
