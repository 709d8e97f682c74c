// Stand-in for Bukkit's thrown egg.
package org.bukkit.entity;

public class Egg extends Entity {
    public Entity shooter;

    public Entity getShooter() { return shooter; }
}
