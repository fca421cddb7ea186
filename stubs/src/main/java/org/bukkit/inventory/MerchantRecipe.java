// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class MerchantRecipe {
    private final List<ItemStack> ingredients = new ArrayList<>();
    private final ItemStack result;
    private int maxUses;
    private int uses;

    public MerchantRecipe(ItemStack result, int maxUses) {
        this.result = result;
        this.maxUses = maxUses;
    }

    public ItemStack getResult() { return result; }
    /**
     * Accepts any number here, whereas Bukkit throws past two ingredients.
     */
    public void addIngredient(ItemStack item) { ingredients.add(item); }
    public List<ItemStack> getIngredients() { return ingredients; }
    public int getUses() { return uses; }
    public void setUses(int uses) { this.uses = uses; }
    public int getMaxUses() { return maxUses; }
    public void setMaxUses(int maxUses) { this.maxUses = maxUses; }
}
