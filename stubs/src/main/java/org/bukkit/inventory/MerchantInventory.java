// Bukkit API stand-in.
package org.bukkit.inventory;

/**
 * Tracks no selected trade, unlike Bukkit's getSelectedRecipe.
 */
public class MerchantInventory implements Inventory {
    // 0 and 1 are the inputs, 2 the result
    private final ItemStack[] slots = new ItemStack[3];
    private final Merchant merchant;

    public MerchantInventory(Merchant merchant) { this.merchant = merchant; }

    public Merchant getMerchant() { return merchant; }
    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setItem(int slot, ItemStack item) { slots[slot] = item; }
}
