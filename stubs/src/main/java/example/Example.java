// The start: plays the server's part for the plugin, and the tests reuse it as their scene.
package example;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.TradeSelectEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Merchant;
import org.bukkit.inventory.MerchantInventory;
import org.bukkit.inventory.MerchantRecipe;

public class Example {
    public final Server server = new Server();
    public final MerchantRecipe book = new MerchantRecipe(new ItemStack(Material.BOOK, 1), 12);
    public final MerchantRecipe emerald = new MerchantRecipe(new ItemStack(Material.EMERALD, 1), 16);
    public final MerchantInventory inventory = new MerchantInventory(new Merchant());
    public final Player player;

    public Example(GameMode gameMode) {
        server.loadPlugin();
        book.addIngredient(new ItemStack(Material.EMERALD, 5));
        book.addIngredient(new ItemStack(Material.BOOK, 1));
        emerald.addIngredient(new ItemStack(Material.WHEAT, 20));
        emerald.setUses(4);
        inventory.getMerchant().getRecipes().add(book);
        inventory.getMerchant().getRecipes().add(emerald);
        player = new Player(gameMode, inventory);
        server.getOnlinePlayers().add(player);
        server.callEvent(new InventoryOpenEvent(player));
        server.callEvent(new TradeSelectEvent(player, 0));
    }

    public static void main(String[] args) {
        Example example = new Example(GameMode.CREATIVE);
        System.out.println("slot 0 holds " + example.inventory.getItem(0).getAmount()
                + "; the book trade's max uses are " + example.book.getMaxUses());
    }
}
