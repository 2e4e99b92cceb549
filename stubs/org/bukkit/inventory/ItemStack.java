// Stand-in for the server API (Bukkit): a stack of items of one material, with its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }

    /** Name (or material), amount and lore, as a player sees the item. */
    @Override
    public String toString() {
        String name = meta.getDisplayName() == null ? String.valueOf(type) : meta.getDisplayName();
        return name + " x" + amount + (meta.getLore() == null || meta.getLore().isEmpty() ? "" : " " + meta.getLore());
    }
}
