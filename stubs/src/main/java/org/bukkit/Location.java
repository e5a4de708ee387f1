// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit;

public final class Location implements Cloneable {
    private final World world;
    private final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    @Override
    public String toString() {
        // Bukkit's own Location prints all its fields; this prints world and block coordinates.
        return world.getName() + " " + getBlockX() + ", " + getBlockY() + ", " + getBlockZ();
    }
}
