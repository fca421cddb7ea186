/*
 * Drives the trading plugin through the Example scene, whose constructor leaves a creative player
 * with the merchant window open and trade 0 selected. Events go straight through server.callEvent
 * and time moves only by server.tick, so a scheduled refill shows up only after a test ticks.
 */
package com.belnezo.letmetrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.TradeSelectEvent;
import org.junit.Test;

import example.Example;

public class LetMeTradePluginTest extends Example {
    public LetMeTradePluginTest() {
        super(GameMode.CREATIVE);
    }

    @Test
    public void openingUnlocksAndSelectingFillsForCreativePlayersOnly() {
        assertEquals(0, emerald.getUses());
        // Opening reset the emerald trade's 4 uses to 0 and raised its cap from 16 to 999999.
        assertEquals(999999, emerald.getMaxUses());
        assertEquals(64, inventory.getItem(1).getAmount());
        server.callEvent(new TradeSelectEvent(player, 1));
        assertEquals(Material.WHEAT, inventory.getItem(0).getType());
        assertNull(inventory.getItem(1));
        // The same scene with a survival player leaves slot 0 empty.
        assertNull(new Example(GameMode.SURVIVAL).inventory.getItem(0));
    }

    @Test
    public void takingTheResultRefillsOnTheNextTickAndResetsTheUses() {
        inventory.setItem(0, null);
        book.setUses(1);
        // Slot 2 is still empty, so this click takes nothing and nothing refills.
        server.callEvent(new InventoryClickEvent(player, 2));
        server.tick(1);
        assertNull(inventory.getItem(0));
        inventory.setItem(2, book.getResult());
        server.callEvent(new InventoryClickEvent(player, 2));
        server.tick(1);
        assertEquals(64, inventory.getItem(0).getAmount());
        assertEquals(0, book.getUses());
    }

    @Test
    public void theTimerRefillsEachSecondUntilTheWindowCloses() {
        server.tick(20);
        inventory.setItem(0, null);
        server.tick(20);
        assertEquals(64, inventory.getItem(0).getAmount());
        server.callEvent(new InventoryCloseEvent(player));
        inventory.setItem(0, null);
        server.tick(20);
        assertNull(inventory.getItem(0));
    }
}
