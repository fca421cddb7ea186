// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryEvent {
    private final Player player;

    public InventoryEvent(Player player) { this.player = player; }

    /**
     * Bukkit offers these getters only on certain subclasses.
     */
    public HumanEntity getPlayer() { return player; }
    public HumanEntity getWhoClicked() { return player; }
    public Inventory getInventory() { return player.getOpenInventory().getTopInventory(); }
}
