package me.basics.staff.scoreBoards;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The task ID of each player's staff scoreboard, kept apart from the other boards.
 */
public class StaffBoard extends RegularBoardTaskID {

    /**
     * A separate map, so a staff ID and a builder ID never clash.
     */
    private static final Map<UUID, Integer> taskIDs = new HashMap<>();

    public StaffBoard(UUID uuid) {
        super(uuid, taskIDs);
    }
}
