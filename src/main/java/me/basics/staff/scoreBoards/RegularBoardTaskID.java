package me.basics.staff.scoreBoards;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;

/**
 * Remembers, per player, the scheduler task that rebuilds a sidebar. Nothing in this plugin
 * starts a regular board, so its own record stays empty; StaffBoard and BuilderBoard keep theirs.
 */
public class RegularBoardTaskID {

    private static final Map<UUID, Integer> taskIDs = new HashMap<>();

    private final Map<UUID, Integer> IDs;
    private final UUID uuid;

    public RegularBoardTaskID(UUID uuid) {
        this(uuid, taskIDs);
    }

    /**
     * Package-private, so only this package picks the map; every instance for one UUID shares its
     * entry.
     */
    RegularBoardTaskID(UUID uuid, Map<UUID, Integer> IDs) {
        this.uuid = uuid;
        this.IDs = IDs;
    }

    public void setID(int id) {
        // Replaces any earlier ID without cancelling that task.
        IDs.put(uuid, id);
    }

    public boolean hasID() {
        return IDs.containsKey(uuid);
    }

    /**
     * Cancels the task and forgets its ID, so the sidebar is no longer rebuilt.
     */
    public void stop() {
        // Call only after hasID(): remove gives null otherwise, and unboxing it throws
        // NullPointerException.
        Bukkit.getScheduler().cancelTask(IDs.remove(uuid));
    }
}
