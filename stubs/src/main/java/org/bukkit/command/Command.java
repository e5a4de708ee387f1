// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit.command;

public abstract class Command {
}
