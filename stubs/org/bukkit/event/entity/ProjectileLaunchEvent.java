// Stand-in for Bukkit's projectile launch event.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Plain class; getEntity gives Entity, not Projectile.
 */
public class ProjectileLaunchEvent {
    Entity entity;
    boolean cancelled;

    public ProjectileLaunchEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
