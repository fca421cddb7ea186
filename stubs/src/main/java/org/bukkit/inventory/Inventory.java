// Bukkit API stand-in.
package org.bukkit.inventory;

public interface Inventory {
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack item);
}
