/*
 * Selects each staff tool by hotbar slot after /staff and checks that using it runs its command.
 * It also checks that a player whose only permission is StaffMode.use gets the no-permission item
 * message and is not vanished.
 */
package me.basics.staff;

import org.junit.jupiter.api.Test;

class ItemManagerTest extends ServerTest {

    @Test
    void eachToolRunsItsCommand() {
        run("join Alice op", "join Bob", "Bob move 10 64 0", "Alice /staff");
        assertHas(run("Alice slot 0", "Alice use"), "[Alice actionbar] Staff > You are now vanished");
        assertHas(run("Alice slot 3", "Alice use-on Bob"), "[Alice] Staff > You have frozen: Bob");
        assertHas(run("Alice slot 4", "Alice use", "Alice place"), "[Alice] Staff > Online Staff: Alice", "BlockPlaceEvent cancelled");
        // Right-clicking a block with the staff head does not list staff.
        assertLacks(run("Alice use STONE"), "Online Staff");
        assertHas(run("Alice slot 8", "Alice use", "Alice info"), "world 10, 64, 0");
        assertHas(run("Alice slot 5", "Alice use"), "[Alice actionbar] Staff > God mode enabled");
    }

    @Test
    void toolWithoutPermissionGivesNoPermissionItem() {
        String out = run("join Carol StaffMode.use", "Carol /staff", "Carol use", "Carol info");
        assertHas(out, "[Carol] Staff > You do not have permission to use this item!");
        assertLacks(out, "vanished");
    }
}
