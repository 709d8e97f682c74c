// Stand-in for Bukkit's entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.util.Vector;

public class Entity {
    public Server world;
    public Location location;
    Entity passenger;
    public Vector velocity;

    public Server getWorld() { return world; }
    public Location getLocation() { return location; }
    public Entity getPassenger() { return passenger; }
    public void setPassenger(Entity passenger) { this.passenger = passenger; }
    /**
     * Only stores the vector; nothing moves the entity.
     */
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public void remove() { world.entities.remove(this); }
}
