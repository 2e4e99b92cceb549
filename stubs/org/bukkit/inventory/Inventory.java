// Stand-in for the server API (Bukkit): an inventory's slots, a menu's or a player's own.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class Inventory {
    private final Player holder;
    private final ItemStack[] items;
    private final String title;

    public Inventory(Player holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack[] getContents() {
        return items;
    }

    /** Puts each item into the first empty slot; the holder is told what they received. */
    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            for (int slot = 0; slot < items.length; slot++) {
                if (items[slot] == null) {
                    items[slot] = item;
                    System.out.println(holder.getName() + " received " + item);
                    break;
                }
            }
        }
    }
}
