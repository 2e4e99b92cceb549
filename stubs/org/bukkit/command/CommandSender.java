// Stand-in for the server API (Bukkit): a player or the server console.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);
}
