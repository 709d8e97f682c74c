// Stand-in for Bukkit's entity types.
package org.bukkit.entity;

public enum EntityType { CHICKEN }
