// Stand-in for Bukkit's chicken.
package org.bukkit.entity;

public class Chicken extends Entity {}
