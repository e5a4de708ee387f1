// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one objective's scores by entry and puts it in a board slot; setDisplayName here accepts
 * null, unlike Bukkit, which throws.
 */
public class Objective {
    private final Scoreboard scoreboard;
    private final Map<String, Score> scores = new LinkedHashMap<>();
    private String displayName;

    Objective(Scoreboard scoreboard, String displayName) {
        this.scoreboard = scoreboard;
        this.displayName = displayName;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        scoreboard.slots.put(slot, this);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, name -> new Score());
    }

    /** For the console: "score entry" a line, highest score first. */
    public List<String> lines() {
        List<Map.Entry<String, Score>> entries = new ArrayList<>(scores.entrySet());
        entries.sort((a, b) -> Integer.compare(b.getValue().getScore(), a.getValue().getScore()));
        List<String> lines = new ArrayList<>();
        entries.forEach(entry -> lines.add(entry.getValue().getScore() + " " + entry.getKey()));
        return lines;
    }
}
