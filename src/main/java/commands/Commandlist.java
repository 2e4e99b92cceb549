/*
 * Builds a chest menu showing every configured cocktail as an item with its configured material,
 * name and lore, and opens it for the player from the inherited getSender(). Only the bare
 * subcommand is accepted; any extra argument gets the noArguments reply instead.
 */
package commands;

import files.Config;
import files.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pub.Commands;

public class Commandlist extends Commands {

    static YamlConfiguration config = Config.configConfig;
    static YamlConfiguration messages = Messages.messagesConfig;

    public static void list() {
        String[] args = getArgs();
        Player sender = getSender();

        // For now, doesn't take any arguments
        if (args.length == 1) {
            // Gets the list of cocktails
            Set<String> list = config.getConfigurationSection("cocktails").getKeys(false);

            // Create and open the inventory
            Inventory menu = Bukkit.getServer().createInventory(sender, 9, ChatColor.YELLOW + "Cocktails");

            // The chain of ifs keeps the last size whose threshold was passed, which gives the
            // smallest multiple of 9 that fits, capped at 54; 20 cocktails pass >9 and >18 but not
            // >27, so the menu gets 27 slots.
            if (list.size() > 9) {
                menu = Bukkit.getServer().createInventory(sender, 18, ChatColor.YELLOW + "Cocktails");
            }
            if (list.size() > 18) {
                menu = Bukkit.getServer().createInventory(sender, 27, ChatColor.YELLOW + "Cocktails");
            }
            if (list.size() > 27) {
                menu = Bukkit.getServer().createInventory(sender, 36, ChatColor.YELLOW + "Cocktails");
            }
            if (list.size() > 36) {
                menu = Bukkit.getServer().createInventory(sender, 45, ChatColor.YELLOW + "Cocktails");
            }
            if (list.size() > 45) {
                menu = Bukkit.getServer().createInventory(sender, 54, ChatColor.YELLOW + "Cocktails");
            }

            // Items fill slots from 0 in the order getKeys returns and stop at 54, the largest
            // size chosen above, so cocktails past the 54th are not shown.
            for (int i = 0; i < list.size() && i < 54; i++) {
                String path = "cocktails." + list.toArray()[i];
                ItemStack item = new ItemStack(Material.getMaterial(config.getInt(path + ".id")));
                ItemMeta meta = item.getItemMeta();
                // Lore stuff
                List<String> lores = new ArrayList<>();
                if (config.getConfigurationSection(path).getKeys(false).contains("lores")) {
                    Set<String> loreslist = config.getConfigurationSection( path + ".lores").getKeys(false);
                    for (int l = 1; l <= loreslist.size(); l++) {
                        lores.add(config.getString(path + ".lores." + l).replace("&", "§"));
                        if (l == loreslist.size()) {
                            meta.setLore(lores);
                        }
                    }
                }

                // Set display name
                meta.setDisplayName((config.getString(path + ".name").replace("&", "§")));
                item.setItemMeta(meta);

                menu.setItem(i, item);
                // The menu is opened inside the loop after each slot is set, so with no cocktails
                // the loop never runs and no menu is shown.
                sender.openInventory(menu);
            }
        }
        else {
            sender.sendMessage("§5[§ePub§5] " + messages.getString("noArguments").replace("&", "§"));

        }
    }
}
