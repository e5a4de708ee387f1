// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
