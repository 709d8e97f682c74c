// Stand-in for Bukkit's entity click event.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;

/**
 * Cannot be cancelled, unlike Bukkit's, which is Cancellable.
 */
public class PlayerInteractEntityEvent {
    Player player;
    Entity clicked;
    EquipmentSlot hand;

    public PlayerInteractEntityEvent(Player player, Entity clicked, EquipmentSlot hand) {
        this.player = player;
        this.clicked = clicked;
        this.hand = hand;
    }

    public Player getPlayer() { return player; }
    public Entity getRightClicked() { return clicked; }
    public EquipmentSlot getHand() { return hand; }
}
