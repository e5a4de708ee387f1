// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_HARP, BLOCK_NOTE_BLOCK_PLING, BLOCK_NOTE_BLOCK_GUITAR
}
