// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class InventoryCloseEvent extends InventoryEvent {
    /**
     * Takes a Player, unlike Bukkit, which takes an InventoryView.
     */
    public InventoryCloseEvent(Player player) { super(player); }
}
