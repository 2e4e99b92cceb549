// Stand-in for the server: loads the plug-in that plugin.yml names and plays the server's part from lines of input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
    public static final String HELP = "join <name> <balance> [permission ...] | <name> /<command> [args ...] | "
            + "console /<command> [args ...] | <name> drink | <name> click <slot>";

    public final Server server = new Server();
    public final MemoryEconomy economy = new MemoryEconomy();
    private final JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** Starts the server: registers the economy as Vault would, creates plugin.yml's main class and enables it. */
    public Console() throws ReflectiveOperationException {
        Bukkit.setServer(server);
        server.getServicesManager().register(Economy.class, economy);
        Map<?, ?> description = new Yaml().loadAs(getClass().getResourceAsStream("/plugin.yml"), Map.class);
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    /** Runs one line of input: a player joins, types a command, drinks or clicks. */
    public void handle(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        if (words.length >= 3 && words[0].equals("join")) {
            Player player = new Player(words[1], Arrays.copyOfRange(words, 3, words.length));
            server.join(player);
            economy.setBalance(player.getName(), Double.parseDouble(words[2]));
            System.out.println(player.getName() + " joined");
            return;
        }
        Player player = server.getPlayer(words[0]);
        CommandSender sender = words[0].equals("console") ? console : player;
        if (sender == null || words.length < 2) {
            System.out.println("Usage: " + HELP);
        } else if (words[1].startsWith("/")) {
            PluginCommand command = plugin.getCommand(words[1].substring(1).toLowerCase());
            if (command == null) {
                sender.sendMessage("Unknown command.");
                return;
            }
            Inventory open = player == null ? null : player.getOpenInventory();
            command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            if (player != null && player.getOpenInventory() != open) {
                show(player);
            }
        } else if (player != null && words[1].equals("drink")) {
            drink(player);
        } else if (player != null && words[1].equals("click") && words.length == 3) {
            click(player, Integer.parseInt(words[2]));
        } else {
            System.out.println("Usage: " + HELP);
        }
    }

    private void show(Player player) {
        Inventory open = player.getOpenInventory();
        System.out.println(player.getName() + " opened \"" + open.getTitle() + "\"");
        ItemStack[] items = open.getContents();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                System.out.println("  slot " + slot + ": " + items[slot]);
            }
        }
    }

    // The player drinks the first item in their inventory, which is then used up.
    private void drink(Player player) throws ReflectiveOperationException {
        ItemStack[] items = player.getInventory().getContents();
        // The player drinks the first non-empty slot of their inventory, unlike Bukkit, where a
        // consumed item is the one held in the player's hand.
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                System.out.println(player.getName() + " drinks " + items[slot]);
                server.getPluginManager().callEvent(new PlayerItemConsumeEvent(player, items[slot]));
                // The stack shrinks whether or not a listener cancelled the event, unlike Bukkit,
                // which leaves the item unconsumed when a PlayerItemConsumeEvent is cancelled.
                items[slot].setAmount(items[slot].getAmount() - 1);
                if (items[slot].getAmount() <= 0) {
                    player.getInventory().setItem(slot, null);
                }
                return;
            }
        }
        System.out.println(player.getName() + " has nothing to drink");
    }

    private void click(Player player, int slot) throws ReflectiveOperationException {
        Inventory open = player.getOpenInventory();
        if (open == null) {
            System.out.println(player.getName() + " has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(player, open, open.getItem(slot));
        server.getPluginManager().callEvent(event);
        System.out.println("click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console();
        System.out.println("Server started. " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.trim().isEmpty()) {
                continue;
            }
            try {
                console.handle(line);
            } catch (Exception e) {
                // A server logs what a plug-in throws and goes on.
                (e.getCause() != null ? e.getCause() : e).printStackTrace(System.out);
            }
        }
    }
}
