// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class InventoryOpenEvent extends InventoryEvent {
    /**
     * Takes a Player, unlike Bukkit, which takes an InventoryView.
     */
    public InventoryOpenEvent(Player player) { super(player); }
}
