// Stand-in for Bukkit's item materials.
package org.bukkit;

public enum Material { EGG }
