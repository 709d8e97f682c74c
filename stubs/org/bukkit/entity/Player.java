// Stand-in for Bukkit's player, which here is also its inventory.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class Player extends Entity {
    public Set<String> permissions = new HashSet<>();
    public boolean sneaking;
    ItemStack[] items = new ItemStack[36];
    int heldItemSlot;

    public boolean hasPermission(String name) { return permissions.contains(name); }
    public boolean isSneaking() { return sneaking; }
    public Player getInventory() { return this; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public int getHeldItemSlot() { return heldItemSlot; }
    /**
     * Fills the first empty slot; a full inventory throws, unlike Bukkit, which returns leftovers.
     */
    public void addItem(ItemStack item) { items[Arrays.asList(items).indexOf(null)] = item; }
}
