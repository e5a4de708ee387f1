// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.command;

/** A command named in plugin.yml; until setExecutor is called the plug-in itself executes it. */
public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(CommandExecutor owner) {
        executor = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
