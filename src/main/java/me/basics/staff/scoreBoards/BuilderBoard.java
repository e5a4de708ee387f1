package me.basics.staff.scoreBoards;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The task ID of each player's builder scoreboard, kept apart from the other boards.
 */
public class BuilderBoard extends RegularBoardTaskID {

    /**
     * Own map, so builder and staff IDs never overwrite each other.
     */
    private static final Map<UUID, Integer> taskIDs = new HashMap<>();

    public BuilderBoard(UUID uuid) {
        super(uuid, taskIDs);
    }
}
