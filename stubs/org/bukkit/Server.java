// Stand-in for the server API (Bukkit): the running server, its online players and managers.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
    private final Map<String, Player> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();

    public Inventory createInventory(Player owner, int size, String title) {
        if (size % 9 != 0 || size < 9 || size > 54) {
            throw new IllegalArgumentException("A menu has 9, 18, 27, 36, 45 or 54 slots, not " + size);
        }
        return new Inventory(owner, size, title);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    /** An online player by name, ignoring case, or null. */
    public Player getPlayer(String name) {
        // Only a whole name, in any case, matches here; Bukkit's getPlayer also accepts a name
        // prefix.
        return players.get(name.toLowerCase());
    }

    public void join(Player player) {
        players.put(player.getName().toLowerCase(), player);
    }
}
