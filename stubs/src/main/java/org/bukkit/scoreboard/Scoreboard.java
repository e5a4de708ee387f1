// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.Map;

public class Scoreboard {
    final Map<DisplaySlot, Objective> slots = new EnumMap<>(DisplaySlot.class);

    /**
     * Name and criteria are ignored; Bukkit throws on duplicate names.
     */
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        return new Objective(this, displayName);
    }

    /** The objective shown in that slot, null when none is. */
    public Objective getObjective(DisplaySlot slot) {
        return slots.get(slot);
    }

    public void clearSlot(DisplaySlot slot) {
        slots.remove(slot);
    }
}
