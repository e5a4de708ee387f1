/*
 * Drives builder mode through console lines and checks the printed output: entering and leaving
 * it, its exclusion with staff mode, the interactions it cancels, and the repeating task that
 * strips forbidden items. Each run call continues on the same server, so later lines in a test
 * build on earlier state.
 */
package me.basics.staff;

import org.junit.jupiter.api.Test;

class BuilderModeTest extends ServerTest {

    @Test
    void builderModeGivesCreativeAndAnAxeThenGivesAllBack() {
        // Bob holds dirt in slot 0 before entering, and afterwards slot 0 holds only the axe. The
        // five ticks pass before the sidebar is checked.
        String on = run("join Bob BuilderMode.use", "Bob hold DIRT", "Bob /builder", "tick 5", "Bob info");
        assertHas(on, "[Bob actionbar] Staff > You have entered builder mode", "CREATIVE, flying true", "items: 0 WOODEN_AXE\n",
                "sidebar:  Builder", "6 Builder:", "5 GameMode: Creative");
        String off = run("Bob /builder", "tick 10", "Bob info");
        // Ten ticks with no task runs shows the repeating task was cancelled on leaving, and the
        // dirt is back in slot 0.
        assertHas(off, "[Bob actionbar] Staff > You have left builder mode", "10 ticks, 0 task runs", "SURVIVAL, flying false", "items: 0 DIRT\n", "sidebar: none");
    }

    @Test
    void builderAndStaffModeExcludeEachOther() {
        assertHas(run("join Alice op", "Alice /builder", "Alice /staff", "Alice info"),
                "[Alice actionbar] Staff > You can not enter staff mode while in builder mode", "items: 0 WOODEN_AXE\n");
        // Alice leaves builder mode, enters staff mode, and is then refused builder mode, so she
        // keeps the staff tools.
        assertHas(run("Alice /builder", "Alice /staff", "Alice /builder", "Alice info"),
                "[Alice actionbar] Staff > You can not enter builder mode while in staff mode", TOOLS);
    }

    @Test
    void builderModeForbidsDropsMendsPickupsAndChests() {
        String out = run("join Bob BuilderMode.use", "Bob /builder", "Bob drop", "Bob mend", "Bob pickup", "Bob use CHEST", "Bob use DIRT",
                "Bob use RED_SHULKER_BOX", "Bob use TRAPPED_CHEST", "Bob use DAMAGED_ANVIL");
        assertHas(out, "PlayerDropItemEvent cancelled", "PlayerItemMendEvent cancelled", "EntityPickupItemEvent cancelled",
                "[Bob] Staff > Builder mode does not allow you to interact with blocks.\nPlayerInteractEvent cancelled\nPlayerInteractEvent allowed\n"
                + "[Bob] Staff > Builder mode does not allow you to interact with blocks.\nPlayerInteractEvent cancelled\n".repeat(3));
    }

    @Test
    void builderTaskTakesShulkerBoxesAndForbiddenStacks() {
        // The shulker box goes into slot 1, and after five ticks the inventory is expected to be
        // empty.
        String shulker = run("join Bob BuilderMode.use", "Bob /builder", "Bob slot 1", "Bob hold RED_SHULKER_BOX", "tick 5", "Bob info");
        assertHas(shulker, "[Bob] Staff > Builder mode does not allow you to hold Shulker Boxes.", "items: \n");
        // Stacks of TNT and TNT minecart are both taken, each with its own message naming the
        // item.
        String tnt = run("Bob hold TNT 5", "tick 5", "Bob slot 2", "Bob hold TNT_MINECART 2", "tick 5", "Bob info");
        assertHas(tnt, "[Bob] Staff > Builder mode does not allow you to hold TNT.", "does not allow you to hold TNT Minecart.", "items: \n");
    }
}
