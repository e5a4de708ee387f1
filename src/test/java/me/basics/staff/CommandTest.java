/*
 * Exercises each staff command through console lines and asserts on the chat, action-bar and kick
 * lines the server prints. It covers loading and reloading the config, refusals, god mode, freeze,
 * kick, find, random teleport, vanish and the staff list.
 */
package me.basics.staff;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {

    @Test
    void loadsFromPluginYmlAndBoundCommandAnswers() {
        // /test answers twice, once on the action bar and once in chat, and loading the plugin
        // writes its config.yml into the temporary folder.
        assertHas(run("join Alice op", "Alice /test"), "[Alice actionbar] test\n", "[Alice] test\n");
        assertTrue(new File(folder, "plugins/Staff/config.yml").exists());
    }

    @Test
    void refusesConsoleAndPlayersWithoutPermission() {
        assertHas(run("console /test"), "[console] Staff > Console can't perform this command!");
        assertHas(run("join Bob", "Bob /test"), "[Bob] Staff > You do not have permission to do this!");
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        run("join Alice op");
        File config = new File(folder, "plugins/Staff/config.yml");
        // The god message is edited on disk, so seeing the new text after reload shows the config
        // was read again.
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("God mode enabled", "Edited god text"));
        assertHas(run("Alice /staffmode reload", "Alice /god"), "The config has been reloaded!", "[Alice actionbar] Staff > Edited god text");
        // A misspelt subcommand falls through to the usage line.
        assertHas(run("Alice /staffmode relaod"), "[Alice] Staff > /Staffmode Reload");
    }

    @Test
    void godTogglesInvulnerableAndNotifiesStaff() {
        String on = run("join Alice op", "join Carol StaffMode.Staff.notify", "Alice /god", "Alice info");
        assertHas(on, "[Alice actionbar] Staff > God mode enabled", "[Carol] StaffNotify > Alice has entered god mode", "invulnerable true");
        String off = run("Alice /god", "Alice info");
        assertHas(off, "[Alice actionbar] Staff > God mode disabled", "[Carol] StaffNotify > Alice has left god mode", "invulnerable false");
    }

    @Test
    void freezeUndoesMovesUntilUnfrozen() {
        // Players join at 0, 64, 0, and the move is undone while frozen, so Bob's location stays
        // there.
        String frozen = run("join Alice op", "join Bob", "Alice /freeze Bob", "Bob move 5 64 5", "Bob info");
        assertHas(frozen, "[Bob] Staff > You have been frozen!", "[Bob title] You Are Frozen", "[Bob location] world 0, 64, 0", "BLINDNESS");
        String unfrozen = run("Alice /freeze Bob", "Bob move 5 64 5", "Bob info");
        // Unfreezing lets the move through and clears the blindness effect.
        assertHas(unfrozen, "[Alice] Staff > You have unfrozen: Bob", "[Bob location] world 5, 64, 5", "effects: []");
        assertHas(run("Alice /freeze"), "[Alice] Staff > /freeze <player>");
    }

    @Test
    void kickRemovesTheTargetAndTellsStaff() {
        String kicked = run("join Alice op", "join Bob", "join Carol StaffMode.Staff.notify", "Alice /kick Bob griefing");
        assertHas(kicked, "[Bob kicked] You have been kicked! Reason: griefing", "[Carol] StaffNotify > Bob has been kicked by Alice. Reason: griefing",
                "[Alice] Staff > You have kicked Bob for: griefing");
        // Null here means Bob is no longer online after the kick.
        assertNull(Bukkit.getPlayer("Bob"));
        // Without a reason the kick is refused with the usage line.
        assertHas(run("Alice /kick Carol"), "[Alice] Staff > /Kick <Player> <Reason>");
    }

    @Test
    void findTellsWorldAndBlock() {
        // The reported 5, 70, -3 match the move exactly, since whole numbers are unchanged by
        // flooring.
        String found = run("join Alice op", "join Bob", "Bob move 5 70 -3", "Alice /find Bob", "Alice /find Nobody", "Alice /find");
        assertHas(found, "[Alice] Staff > Bob is in world at 5, 70, -3", "[Alice] Staff > Player not found!", "[Alice] Staff > /find <player>");
        // Bob joined without permissions, so find is refused.
        assertHas(run("Bob /find Alice"), "[Bob] Staff > You do not have permission to do this!");
    }

    @Test
    void randomTeleportGoesAlongTheOnlineList() {
        assertHas(run("join Bob op", "Bob /randomteleportplayer"), "[Bob] Staff > Not enough players online");
        // The online order is Bob, Alice, Carol, and this first teleport goes unchecked.
        run("Bob move 10 64 0", "join Alice op", "join Carol", "Carol move 20 64 0", "Alice /randomteleportplayer");
        // The next two calls land on Carol and then on Bob, so the target follows the join order
        // and wraps round to the start.
        assertHas(run("Alice /randomteleportplayer", "Alice info"), "[Alice info] world 20, 64, 0");
        assertHas(run("Alice /randomteleportplayer", "Alice info"), "[Alice info] world 10, 64, 0");
        run("quit Carol");
        // With Carol gone only Bob and Alice remain, and each of the twenty calls must find Bob
        // wherever he was last moved.
        for (int x = 1; x <= 20; x++) {
            assertHas(run("Bob move " + x + " 64 5", "Alice /randomteleportplayer", "Alice info"), "[Alice info] world " + x + ", 64, 5");
        }
    }

    @Test
    void vanishHidesFromThoseWithoutSee() {
        // Dave joins after the vanish yet still cannot see Alice, and Carol, holding
        // StaffMode.Vanish.see, is missing from the list.
        String vanished = run("join Alice op", "join Bob", "join Carol StaffMode.Vanish.see", "Alice /vanish", "join Dave", "Alice info");
        assertHas(vanished, "[Alice actionbar] Staff > You are now vanished", "[Bob] Left the game: Alice", "cannot be seen by: Bob, Dave\n");
        String shown = run("Alice /vanish", "Alice info");
        // After unvanishing, the list is empty and Bob is told that Alice joined.
        assertHas(shown, "[Alice actionbar] Staff > You are no longer vanished", "[Bob] Joined the game: Alice", "cannot be seen by: \n");
    }

    @Test
    void staffListNamesStaffOnline() {
        assertHas(run("join Bob StaffMode.Staff.list", "Bob /stafflist"), "[Bob] Staff > Online Staff: No staff online");
        // Carol counts as staff through StaffMode.Staff alone, and her joining is announced to
        // Alice.
        String joined = run("join Alice op", "join Carol StaffMode.Staff", "Bob /stafflist");
        assertHas(joined, "[Alice] StaffNotify > Carol has joined!", "[Bob] Staff > Online Staff: Alice, Carol");
        // The newline after Alice checks that nobody follows her in the list once Carol has quit.
        assertHas(run("quit Carol", "Bob /stafflist"), "[Alice] StaffNotify > Carol has left!", "[Bob] Staff > Online Staff: Alice\n");
    }
}
