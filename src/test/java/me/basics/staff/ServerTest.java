/*
 * Base class of the tests: before each test a new Console starts a server in a fresh temporary
 * folder. run feeds it console lines and gathers what it printed, and the asserts check that
 * output for substrings.
 */
package me.basics.staff;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Console;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plugin loaded from its plugin.yml, and plays it through
 * console lines as a person would.
 */
abstract class ServerTest {

    /**
     * The info line of a player in staff mode: the five tools at slots 0, 3, 4, 5 and 8, with
     * their gold colour stripped from the names.
     */
    static final String TOOLS = "items: 0 GRAY_DYE \"Vanish (Right Click)\", 3 STICK \"Freeze Stick (Right Click Player)\", "
            + "4 PLAYER_HEAD \"Staff List (Right Click Air)\", 5 NETHER_STAR \"God Mode (Right Click)\", 8 COMPASS \"Random Teleport (Right Click)\"\n";

    @TempDir
    File folder;

    private Console console;

    @BeforeEach
    void start() throws Exception {
        console = new Console(folder);
    }

    String run(String... lines) {
        StringBuilder output = new StringBuilder();
        for (String line : lines) {
            output.append(console.run(line));
        }
        return output.toString();
    }

    /**
     * Every part must appear somewhere, in any order, and a failure message includes the full
     * output.
     */
    static void assertHas(String output, String... parts) {
        for (String part : parts) {
            assertTrue(output.contains(part), () -> "no \"" + part + "\" in:\n" + output);
        }
    }

    static void assertLacks(String output, String part) {
        assertFalse(output.contains(part), () -> "\"" + part + "\" in:\n" + output);
    }
}
