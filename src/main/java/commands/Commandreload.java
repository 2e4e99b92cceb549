/*
 * Re-reads the config, shops and messages YAML files from disk into the YamlConfiguration objects
 * taken from the Config, Shops and Messages holders, then confirms to the sender. Each file is
 * loaded in its own try, so a failure in one does not stop the others.
 */
package commands;

import files.Config;
import files.Messages;
import files.Shops;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import pub.Commands;

public class Commandreload extends Commands {
    static File config = Config.config;
    static File messages = Messages.messages;
    static File shops = Shops.shops;

    static YamlConfiguration configConfig = Config.configConfig;
    static YamlConfiguration messagesConfig = Messages.messagesConfig;
    static YamlConfiguration shopsConfig = Shops.shopsConfig;

    public static void reload() {
        String[] args = getArgs();
        Player sender = getSender();
        // For now, reload only takes 1 argument so if there is only one, let the sender reload the plugin
        if (args.length == 1) {
            // Reload each file
            try {
                // Java requires FileNotFoundException, a subclass of IOException, to be caught
                // before it; a missing file goes to Config.createConfig(), while other read or
                // YAML errors are only printed.
                configConfig.load(config);
            } catch (FileNotFoundException e) {
                Config.createConfig();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InvalidConfigurationException e) {
                e.printStackTrace();
            }
            try {
                shopsConfig.load(shops);
            } catch (FileNotFoundException e) {
                Shops.createShops();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InvalidConfigurationException e) {
                e.printStackTrace();
            }
            try {
                // Messages are loaded last, so the onReload reply below uses the freshly read
                // text.
                messagesConfig.load(messages);
            } catch (FileNotFoundException e) {
                Messages.createMessages();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InvalidConfigurationException e) {
                e.printStackTrace();
            }

            // Success message
            sender.sendMessage("§5[§ePub§5] " + messagesConfig.getString("onReload").replace("&", "§"));
        }
        // If it takes more than or less than 1 argument, then BZZZZZZZZ wrong syntax.
        else {
            // Any extra argument after reload gets this reply, and no file is loaded.
            sender.sendMessage("§5[§ePub§5] " + messagesConfig.getString("noArguments").replace("&", "§"));
        }
    }
}
