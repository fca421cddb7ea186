// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements HumanEntity {
    private final UUID uniqueId = UUID.randomUUID();
    private final GameMode gameMode;
    private final Inventory openInventory;

    public Player(GameMode gameMode, Inventory openInventory) {
        this.gameMode = gameMode;
        this.openInventory = openInventory;
    }

    public UUID getUniqueId() { return uniqueId; }
    public GameMode getGameMode() { return gameMode; }
    /**
     * The top inventory stays fixed even after a close, unlike Bukkit's live view.
     */
    public InventoryView getOpenInventory() { return () -> openInventory; }
}
