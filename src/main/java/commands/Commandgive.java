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
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pub.Commands;

public class Commandgive extends Commands {

    static YamlConfiguration config = Config.configConfig;
    static YamlConfiguration messages = Messages.messagesConfig;

    public static void give(String[] args, Player sender) {
        // Get the list of cocktails
        Set<String> list = config.getConfigurationSection("cocktails").getKeys(false);

        // Send error message if the command is mismatched
        if (args.length == 1) {
            sender.sendMessage("§5[§ePub§5] " + messages.getString("noPlayer").replace("&", "§"));
        }
        if (args.length == 2) {
            sender.sendMessage("§5[§ePub§5] " +messages.getString("noCocktail").replace("&", "§"));
        }
        // If there is anything after /pub give
        if (args.length > 2) {
            Player player = Bukkit.getPlayer(args[1]); // Get the player to give the item to
            String playername = args[1]; // Get the name of the player

            // Check if player is online
            if (player != null && playername != null) {
                switch (args.length) {
                    // Pub give <cocktail>
                    case 3:
                        if (list.contains(args[2])) {
                            int amount = 1;
                            String name = ChatColor.translateAlternateColorCodes('&', config.getString("cocktails." + args[2] + ".name")); // Get the name of the cocktail
                            int id = config.getInt("cocktails." + args[2] + ".id"); // Get the id of the cocktail
                            ItemStack cocktail = new ItemStack(Material.getMaterial(id), amount); // Create an item stack instance
                            ItemMeta meta = cocktail.getItemMeta();

                            // Lore stuff
                            List<String> lores = new ArrayList<>();
                            if (config.getConfigurationSection("cocktails." + args[2]).getKeys(false).contains("lores")) {
                                Set<String> loreslist = config.getConfigurationSection("cocktails." + args[2] + ".lores").getKeys(false);
                                for (int i = 1; i <= loreslist.size(); i++) {
                                    lores.add(config.getString("cocktails." + args[2] + ".lores." + i).replace("&", "§"));
                                    if (i == loreslist.size()) {
                                        meta.setLore(lores);
                                    }
                                }
                            }
                            // Apply changes to the cocktail
                            meta.setDisplayName(name);
                            meta.setLore(lores);
                            cocktail.setItemMeta(meta);

                            // Add the item to the target player's inventory
                            player.getInventory().addItem(cocktail);
                            // Sends the player a success message
                            player.sendMessage("§5[§ePub§5] " + messages.getString("onReceive").replace("&", "§").replace("{COCKTAIL}", name));
                            sender.sendMessage("§5[§ePub§5] " + messages.getString("onGive").replace("&", "§").replace("{COCKTAIL}", name).replace("{AMOUNT}", String.valueOf(amount)).replace("{PLAYER}", playername));
                            break;
                        }
                        // An unknown cocktail falls through to the invalid cocktail message below
                    // Pub give <cocktail> <amount>
                    case 4:
                        if (list.contains(args[2])) {
                            int amount;
                            try {
                                amount = Integer.valueOf(args[3]); // Convert amount from string to integer
                            } catch (NumberFormatException e) {
                                sender.sendMessage("§5[§ePub§5] " + messages.getString("invalidAmount").replace("&", "§"));
                                break;
                            }
                            String name = ChatColor.translateAlternateColorCodes('&', config.getString("cocktails." + args[2] + ".name")); // Get the name of the cocktail
                            int id = config.getInt("cocktails." + args[2] + ".id"); // Get the id of the cocktail
                            ItemStack cocktail = new ItemStack(Material.getMaterial(id), amount); // Create an item stack instance
                            ItemMeta meta = cocktail.getItemMeta();

                            // Lore stuff
                            List<String> lores = new ArrayList<>();
                            if (config.getConfigurationSection("cocktails." + args[2]).getKeys(false).contains("lores")) {
                                Set<String> loreslist = config.getConfigurationSection("cocktails." + args[2] + ".lores").getKeys(false);
                                for (int i = 1; i <= loreslist.size(); i++) {
                                    lores.add(config.getString("cocktails." + args[2] + ".lores." + i).replace("&", "§"));
                                    if (i == loreslist.size()) {
                                        meta.setLore(lores);
                                    }
                                }
                            }
                            // Apply changes to the cocktail
                            meta.setDisplayName(name);
                            cocktail.setItemMeta(meta);

                            // Add the item into the target player's inventory
                            player.getInventory().addItem(cocktail);
                            player.sendMessage("§5[§ePub§5] " + messages.getString("onReceive").replace("&", "§").replace("{COCKTAIL}", name));
                            sender.sendMessage("§5[§ePub§5] " + messages.getString("onGive").replace("&", "§").replace("{COCKTAIL}", name).replace("{AMOUNT}", String.valueOf(amount)).replace("{PLAYER}", playername));
                            break;
                        }
                        else {
                            sender.sendMessage("§5[§ePub§5] " + messages.getString("invalidCocktail").replace("&", "§"));
                            break;
                        }
                }
            }
            else {
                sender.sendMessage("§5[§ePub§5] " + messages.getString("notOnline").replace("&", "§"));
                return;
            }
        }
    }
}
