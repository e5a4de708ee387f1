// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
