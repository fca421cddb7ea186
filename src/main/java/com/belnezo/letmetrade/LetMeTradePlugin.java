/*
 * Lets creative-mode players trade with merchants without limits or payment. When a merchant
 * window opens, every recipe gets its use limit raised and its use count cleared. Choosing a trade
 * records its index per player and fills the ingredient slots with full stacks. That stored index
 * drives two later refills: one on the tick after a result is taken, and a repeating task every
 * second. The index is dropped when the player closes any inventory.
 */
package com.belnezo.letmetrade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.TradeSelectEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Merchant;
import org.bukkit.inventory.MerchantInventory;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class LetMeTradePlugin extends JavaPlugin implements Listener {

    /**
     * Maps a player's UUID to the last trade index they chose. Only onTradeSelect writes it,
     * onInventoryClose removes it, and the timer and result-click refill read it.
     */
    private final Map<UUID, Integer> selectedTradeIndex = new HashMap<>();

    @Override
    public void onEnable() {
        // Registers this instance as its own listener, so the annotated handlers below receive
        // events.
        getServer().getPluginManager().registerEvents(this, this);

        // Every second, refill the input slots of creative players with the selected trade's ingredients
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player player : getServer().getOnlinePlayers()) {
                    if (player.getGameMode() != GameMode.CREATIVE) continue;

                    if (player.getOpenInventory().getTopInventory() instanceof MerchantInventory merchantInv) {
                        // An exception here is swallowed per player, so the loop still reaches the
                        // remaining online players.
                        try {
                            Integer index = selectedTradeIndex.get(player.getUniqueId());
                            // The stored index is checked against the merchant's current recipe
                            // count; for example, an index of 3 with only 3 recipes (0 to 2) is
                            // skipped.
                            if (index != null && index >= 0 && index < merchantInv.getMerchant().getRecipeCount()) {
                                fillInputSlots(merchantInv, merchantInv.getMerchant().getRecipe(index));
                            }
                        } catch (Exception ignored) {}
                    }
                }
            }
        }.runTaskTimer(this, 20L, 20L);

        getLogger().info("LetMeTradePlugin (Server-Only) enabled with Selection-Tracking!");
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryOpen(InventoryOpenEvent event) {
        if (!(event.getPlayer() instanceof Player player)) return;

        // Unlocking happens on open, before any trade is chosen, so every recipe is unlimited
        // whichever one the player picks.
        if (player.getGameMode() == GameMode.CREATIVE && event.getInventory() instanceof MerchantInventory merchantInv) {
            unlockTrades(merchantInv.getMerchant());
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onTradeSelect(TradeSelectEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) return;
        if (player.getGameMode() != GameMode.CREATIVE) return;

        // The index is stored before filling, so later refills still know the selection even if
        // the immediate fill throws.
        selectedTradeIndex.put(player.getUniqueId(), event.getIndex());

        MerchantInventory inv = event.getInventory();
        try {
            MerchantRecipe recipe = event.getMerchant().getRecipe(event.getIndex());
            fillInputSlots(inv, recipe);
        } catch (Exception ignored) {}
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onInventoryClose(InventoryCloseEvent event) {
        // This runs in every game mode, so a stale index never carries over into the next merchant
        // window.
        selectedTradeIndex.remove(event.getPlayer().getUniqueId());
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) return;
        if (player.getGameMode() != GameMode.CREATIVE) return;
        if (!(event.getInventory() instanceof MerchantInventory merchantInv)) return;

        // Slot 2 is the trade result slot
        if (event.getRawSlot() == 2) {
            // Clicking an empty result slot takes nothing, so no refill is scheduled.
            if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) return;

            // Refill on the next tick, after the trade has been taken
            getServer().getScheduler().runTask(this, () -> {
                // The top inventory is read again inside the task because the player may have
                // closed or switched windows before it runs.
                Inventory topInventory = player.getOpenInventory().getTopInventory();

                if (topInventory instanceof MerchantInventory currentInv) {
                    Integer index = selectedTradeIndex.get(player.getUniqueId());

                    if (index != null) {
                        try {
                            MerchantRecipe recipe = currentInv.getMerchant().getRecipe(index);
                            if (recipe != null) {
                                fillInputSlots(currentInv, recipe);
                                // Unlocking again clears the use count that the trade just taken
                                // added.
                                unlockTrades(currentInv.getMerchant());
                            }
                        } catch (Exception ignored) {}
                    }
                }
            });
        }
    }

    /**
     * Ingredients are cloned so the recipe's own stacks are not changed, and each is set to 64
     * regardless of the required count; a recipe wanting 12 emeralds puts 64 emeralds in slot 0.
     * With one ingredient, slot 1 is cleared so leftovers from a two-ingredient trade cannot stay
     * there. An empty ingredient list leaves both slots as they are.
     */
    private void fillInputSlots(MerchantInventory inv, MerchantRecipe recipe) {
        List<ItemStack> ingredients = recipe.getIngredients();

        if (!ingredients.isEmpty()) {
            ItemStack ingredient1 = ingredients.get(0).clone();
            ingredient1.setAmount(64);
            inv.setItem(0, ingredient1);

            if (ingredients.size() > 1) {
                ItemStack ingredient2 = ingredients.get(1).clone();
                ingredient2.setAmount(64);
                inv.setItem(1, ingredient2);
            } else {
                if (inv.getItem(1) != null && inv.getItem(1).getType() != Material.AIR) {
                    inv.setItem(1, null);
                }
            }
        }
    }

    // Makes every trade effectively unlimited by raising max uses and resetting the use count
    private void unlockTrades(Merchant merchant) {
        // Recipes are edited in a list and written back with setRecipes only when at least one
        // changed, so already-unlocked merchants are not rewritten.
        List<MerchantRecipe> recipes = new ArrayList<>(merchant.getRecipes());
        boolean changed = false;

        for (MerchantRecipe recipe : recipes) {
            // A recipe is rewritten if its limit is below 999999 or it has been used; for example,
            // maxUses 12 with uses 3 becomes 999999 and 0.
            if (recipe.getMaxUses() < 999999 || recipe.getUses() > 0) {
                recipe.setMaxUses(999999);
                recipe.setUses(0);
                changed = true;
            }
        }

        if (changed) {
            merchant.setRecipes(recipes);
        }
    }
}
