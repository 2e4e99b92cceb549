/*
 * Handles the get subcommand by building a cocktail item from the cocktails.<key> section of the
 * shared config and adding it to the sender's own inventory. The argument count picks the path:
 * one argument asks for a cocktail, two give a single item, three add a parsed amount, and larger
 * counts match no case. Replies are messages-file strings behind the plugin tag, with every &
 * turned into the § colour marker.
 */
package commands;

import files.Config;
import files.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pub.Commands;

public class Commandget extends Commands {

    /**
     * Both fields are read once, when the class initialises, from the Config and Messages holders,
     * and every call shares them.
     */
    static YamlConfiguration config = Config.configConfig;
    static YamlConfiguration messages = Messages.messagesConfig;

    public static void get(String[] args, Player sender) {
        // Get the list of cocktails
        Set<String> list = config.getConfigurationSection("cocktails").getKeys(false);

        // Send error message
        if (args.length == 1) {
            sender.sendMessage("§5[§ePub§5] " + messages.getString("noCocktail").replace("&", "§"));
        }
        // If there is anything after /pub get are arguments
        if (args.length > 1) {
            // Case 2 has no break after its if, so an unknown key falls into case 3, fails the
            // same contains test and reaches the invalidCocktail reply.
            switch (args.length) {
                // Just /pub get <cocktail>
                case 2:
                    if (list.contains(args[1])) {
                        // translateAlternateColorCodes converts & only where a valid colour code
                        // letter follows, unlike the plain replace used on messages; the result
                        // also fills {COCKTAIL} in the reply.
                        String name = ChatColor.translateAlternateColorCodes('&', config.getString("cocktails." + args[1] + ".name")); // Get the name of the cocktail
                        int id = config.getInt("cocktails." + args[1] + ".id"); // Get the id of the cocktail
                        ItemStack cocktail = new ItemStack(Material.getMaterial(id), 1); // Create an item stack instance
                        ItemMeta meta = cocktail.getItemMeta(); // Get the meta data of the cocktail

                        // Lore stuff
                        List<String> lores = new ArrayList<>();
                        if (config.getConfigurationSection("cocktails." + args[1]).getKeys(false).contains("lores")) {
                            Set<String> loreslist = config.getConfigurationSection("cocktails." + args[1] + ".lores").getKeys(false);
                            // Lore lines are read by number from 1 up to the count of keys under
                            // lores, so the keys need to be 1, 2, 3 and so on; three keys read
                            // lores.1, lores.2 and lores.3 in that order.
                            for (int i = 1; i <= loreslist.size(); i++) {
                                lores.add(config.getString("cocktails." + args[1] + ".lores." + i).replace("&", "§"));
                                if (i == loreslist.size()) {
                                    meta.setLore(lores);
                                }
                            }
                        }
                        // Apply changes to the cocktail
                        meta.setDisplayName(name);
                        meta.setLore(lores);
                        cocktail.setItemMeta(meta);

                        // Add the item to the sender's inventory
                        sender.getInventory().addItem(cocktail);
                        // Send success message
                        sender.sendMessage("§5[§ePub§5] " + messages.getString("onReceive").replace("&", "§").replace("{COCKTAIL}", name));
                        break;
                    }
                    // An unknown cocktail falls through to the invalid cocktail message below
                // Case for /pub get <cocktail> <amount>
                case 3:
                    if (list.contains(args[1])) {
                        int amount;
                        try {
                            // A non-numeric amount such as "two" throws NumberFormatException; the
                            // handler replies invalidAmount, and its break leaves the switch
                            // before any item is built.
                            amount = Integer.valueOf(args[2]); // Convert amount from string to integer
                        } catch (NumberFormatException e) {
                            sender.sendMessage("§5[§ePub§5] " + messages.getString("invalidAmount").replace("&", "§"));
                            break;
                        }
                        String name = ChatColor.translateAlternateColorCodes('&', config.getString("cocktails." + args[1] + ".name"));
                        int id = config.getInt("cocktails." + args[1] + ".id");
                        // The parsed amount sets the stack size, so an amount of 5 hands one stack
                        // of 5 to addItem.
                        ItemStack cocktail = new ItemStack(Material.getMaterial(id), amount);
                        ItemMeta meta = cocktail.getItemMeta();


                        // Lore stuff
                        List<String> lores = new ArrayList<>();
                        if (config.getConfigurationSection("cocktails." + args[1]).getKeys(false).contains("lores")) {
                            Set<String> loreslist = config.getConfigurationSection("cocktails." + args[1] + ".lores").getKeys(false);
                            for (int i = 1; i <= loreslist.size(); i++) {
                                lores.add(config.getString("cocktails." + args[1] + ".lores." + i).replace("&", "§"));
                                if (i == loreslist.size()) {
                                    meta.setLore(lores);
                                }
                            }
                        }

                        // Apply changes to the cocktail
                        meta.setDisplayName(name);
                        cocktail.setItemMeta(meta);

                        sender.getInventory().addItem(cocktail);
                        sender.sendMessage("§5[§ePub§5] " + messages.getString("onReceive").replace("&", "§").replace("{COCKTAIL}", name));
                    }
                    else {
                        // Reached for an unknown key given with an amount, and through the
                        // fall-through from case 2 for an unknown key given alone.
                        sender.sendMessage("§5[§ePub§5] " + messages.getString("invalidCocktail").replace("&", "§"));
                    }
            }
        }
    }
}
