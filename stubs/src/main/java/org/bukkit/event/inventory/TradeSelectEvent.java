// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Merchant;
import org.bukkit.inventory.MerchantInventory;

public class TradeSelectEvent extends InventoryEvent {
    private final int index;

    /**
     * Bukkit's constructor takes an InventoryView here, not a Player.
     */
    public TradeSelectEvent(Player player, int index) {
        super(player);
        this.index = index;
    }

    public int getIndex() { return index; }
    public MerchantInventory getInventory() { return (MerchantInventory) super.getInventory(); }
    public Merchant getMerchant() { return getInventory().getMerchant(); }
}
