// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {
    private final int rawSlot;

    public InventoryClickEvent(Player player, int rawSlot) {
        super(player);
        this.rawSlot = rawSlot;
    }

    public int getRawSlot() { return rawSlot; }
    /**
     * Reads the top inventory only, whereas Bukkit's raw slots also reach the player's own.
     */
    public ItemStack getCurrentItem() { return getInventory().getItem(rawSlot); }
}
