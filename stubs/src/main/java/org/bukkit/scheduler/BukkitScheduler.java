// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/** Time passes only when tick is called. */
public class BukkitScheduler {
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int nextId = 1;
    private long now;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // The plugin is ignored here; Bukkit refuses tasks from a disabled plugin.
        tasks.put(nextId, new Task(task, now + Math.max(delay, 1), Math.max(period, 1)));
        return nextId++;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** Runs that many ticks and answers how many task runs they made. */
    public int tick(int ticks) {
        int runs = 0;
        for (int i = 0; i < ticks; i++) {
            now++;
            for (Task task : new ArrayList<>(tasks.values())) {
                if (tasks.containsValue(task) && task.next <= now) {
                    task.next += task.period;
                    task.runnable.run();
                    runs++;
                }
            }
        }
        return runs;
    }

    private static final class Task {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
