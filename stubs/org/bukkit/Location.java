// Stand-in for Bukkit's location: just the way it looks.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    float yaw, pitch;

    /**
     * Keeps no world or coordinates, unlike Bukkit.
     */
    public Location(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public Vector getDirection() {
        double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
        return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
