/*
 * Opens a named shop menu defined under shops.<name> in the shops file, after checking a per-shop
 * permission. Each configured slot names a cocktail type and an amount. The item is built from
 * that cocktail's entry in the main config, given its lore plus a cost line priced in the
 * economy's singular currency name, and placed at the slot number. Exactly two arguments are
 * required; other counts get the addArguments reply.
 */
package commands;

import files.Config;
import files.Messages;
import files.Shops;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pub.Commands;
import pub.main;

public class Commandshop extends Commands {

    static YamlConfiguration config  = Config.configConfig;
    static YamlConfiguration shops = Shops.shopsConfig;
    static YamlConfiguration messages = Messages.messagesConfig;

    public static void shop() {
        String[] args = getArgs();
        Player sender = getSender();

        // Check if there are any arguments. If there are, then open the shop
        if (args.length == 2) {
            // The node is built from the first two arguments, so args of "shop" and "bar" require
            // pub.shop.bar, which gives each shop its own permission.
            if (sender.hasPermission("pub." + args[0] + "." + args[1])) {
                // Get list of shops
                Set<String> list = shops.getConfigurationSection("shops").getKeys(false);
                // Check if shop argument actually exists
                if (list.contains(args[1])) {
                    // Get shop name, row size, and other data
                    String name = shops.getString("shops." + args[1] + ".name").replace("&", "§");
                    // Rows become the inventory size at 9 slots per row; for example, 3 rows give
                    // 27 slots.
                    int rows = shops.getInt("shops." + args[1] + ".rows");
                    // Create shop
                    Inventory menu = Bukkit.getServer().createInventory(sender, rows * 9, name);
                    // Get slots
                    Set<String> slots = shops.getConfigurationSection("shops." + args[1] + ".slot").getKeys(false);
                    // Go through each slot
                    for (int slot = 0; slot < slots.size(); slot++) {
                        // Each slot key is a path segment here and, parsed as an int below, the
                        // menu index the item goes into; a key of 4 puts the item in the fifth
                        // slot.
                        String path = "shops." + args[1] + ".slot." + slots.toArray()[slot];
                        // Get item amount
                        int amount = shops.getInt(path + ".amount");
                        // Gets the item type
                        String type = shops.getString(path + ".type");
                        // Get cocktail id
                        int id = config.getInt("cocktails." + type + ".id");
                        // Create item/cocktail
                        ItemStack item = new ItemStack(Material.getMaterial(id), amount);
                        ItemMeta meta = item.getItemMeta();
                        // Lore
                        List<String> lores = new ArrayList<>();
                        // Lore keys are read as 1, 2, 3 up to the count of keys under lores, as in
                        // the other commands.
                        int i = 1;
                        if (config.getConfigurationSection("cocktails." + type).getKeys(false).contains("lores")) {
                            Set<String> loreslist = config.getConfigurationSection("cocktails." + type + ".lores").getKeys(false);
                            while (i <= loreslist.size()) {
                                lores.add(config.getString("cocktails." + type + ".lores." + i).replace("&", "§"));
                                i++;
                            }
                        }
                        // Add cost to lore
                        String cost = String.valueOf(shops.getInt(path + ".cost"));
                        // The cost line is appended after the cocktail lore; a cost of 5 becomes
                        // the Cost message, then 5, then the currency's singular name.
                        lores.add(messages.getString("Cost").replace("&", "§") + " " + cost + " " + main.getEconomy().currencyNameSingular());
                        meta.setLore(lores);
                        meta.setDisplayName(config.getString("cocktails." + type + ".name").replace("&", "§"));
                        item.setItemMeta(meta);
                        menu.setItem(Integer.parseInt(slots.toArray()[slot].toString()), item);
                        // The menu is opened after each slot is placed, so a shop with no slot
                        // entries never opens.
                        sender.openInventory(menu);
                    }
                }
                else{
                    sender.sendMessage("§5[§ePub§5] " + messages.getString("invalidShop").replace("&", "§"));
                }
            }else{
                sender.sendMessage("§5[§ePub§5] " + messages.getString("noPermission").replace("&", "§"));
            }
        }
        else {
            sender.sendMessage("§5[§ePub§5] " + messages.getString("addArguments").replace("&", "§"));
        }
    }
}
