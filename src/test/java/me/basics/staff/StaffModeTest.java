/*
 * Tests staff mode: the inventory swap and its return, toggling it for another player, the sidebar
 * task, cancelled swap and drop, tools restored on respawn, and which inventory a player gets back
 * after quitting.
 */
package me.basics.staff;

import org.junit.jupiter.api.Test;

class StaffModeTest extends ServerTest {

    @Test
    void staffModeSwapsTheInventoryForToolsAndBack() {
        // Dirt is held in slot 1 before entering, and after leaving it is back in slot 1 alone.
        String on = run("join Alice op", "Alice slot 1", "Alice hold DIRT", "Alice /staff", "Alice info");
        assertHas(on, "[Alice actionbar] Staff > You have entered staff mode", TOOLS);
        String off = run("Alice /staff", "Alice info");
        assertHas(off, "[Alice actionbar] Staff > You have left staff mode", "items: 1 DIRT\n");
    }

    @Test
    void staffModeForAnotherNeedsUseOthers() {
        // StaffMode.use alone does not allow /staff for another player.
        assertHas(run("join Alice StaffMode.use", "join Bob", "Alice /staff Bob"), "[Alice] Staff > You do not have permission to do this!");
        assertHas(run("join Carol op", "Carol /staff Bob", "Bob info"), "[Carol] Staff > Enabled staff mode for: Bob", TOOLS);
        assertHas(run("Carol /staff Bob", "Bob info"), "[Carol] Staff > Disabled staff mode for: Bob", "items: \n");
    }

    @Test
    void staffSidebarIsBuiltWhileOnAndItsTaskCancelledWhenOff() {
        String on = run("join Alice op", "Alice /staff", "tick 15", "Alice info");
        // Each sidebar line starts with its score, counting down from 13 to 0.
        assertHas(on, "sidebar:  Staff", "13 Player:", "12 Name: Alice", "11 Health: 20/20", "9 Staff:", "8 GameMode: Survival", "7 Vanish Mode: Off",
                "6 God Mode: Off", "5 Op: Yes", "4 Flying: No", "2 Info:", "1 Location: 0, 64, 0", "0 World: world");
        // Thirty ticks with no task runs shows the sidebar task was cancelled.
        assertHas(run("Alice /staff", "tick 30", "Alice info"), "30 ticks, 0 task runs", "sidebar: none");
    }

    @Test
    void swapAndDropAreCancelledOnlyInStaffMode() {
        assertHas(run("join Alice op", "Alice hold DIRT", "Alice swap", "Alice drop"), "PlayerSwapHandItemsEvent allowed", "PlayerDropItemEvent allowed");
        assertHas(run("Alice /staff", "Alice swap", "Alice drop"), "PlayerSwapHandItemsEvent cancelled", "PlayerDropItemEvent cancelled");
    }

    @Test
    void respawnGivesBackAllFiveTools() {
        run("join Alice op", "Alice /staff");
        // The inventory is cleared outside any event, so only the respawn handling can put the
        // tools back.
        org.bukkit.Bukkit.getPlayer("Alice").getInventory().clear();
        assertHas(run("Alice respawn", "Alice info"), TOOLS);
    }

    @Test
    void leavingRestoresTheStaffInventoryAndNoOlderOne() {
        // Alice leaves staff mode with dirt in slot 0 and then adds stone in slot 1, and a rejoin
        // keeps both.
        run("join Alice op", "Alice hold DIRT", "Alice /staff", "tick", "Alice /staff", "Alice slot 1", "Alice hold STONE");
        assertHas(run("quit Alice", "join Alice op", "Alice info"), "items: 0 DIRT, 1 STONE\n");
        // This time she quits while in staff mode, and rejoining gives back the dirt and stone
        // rather than the tools.
        String left = run("join Bob op", "Alice /staff", "tick", "quit Alice", "join Alice op", "Alice info");
        assertHas(left, "[Bob] StaffNotify > Alice has left!", "items: 0 DIRT, 1 STONE\n");
        // Items added after that rejoin survive a further quit, so no older saved inventory
        // replaces them.
        assertHas(run("Alice slot 2", "Alice hold TNT", "quit Alice", "join Alice op", "Alice info"), "items: 0 DIRT, 1 STONE, 2 TNT\n");
    }
}
