// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Merchant {
    private List<MerchantRecipe> recipes = new ArrayList<>();

    /**
     * Returns the live, mutable list here, whereas Bukkit's getRecipes returns an immutable one.
     */
    public List<MerchantRecipe> getRecipes() { return recipes; }
    public void setRecipes(List<MerchantRecipe> recipes) { this.recipes = recipes; }
    public MerchantRecipe getRecipe(int index) { return recipes.get(index); }
    public int getRecipeCount() { return recipes.size(); }
}
