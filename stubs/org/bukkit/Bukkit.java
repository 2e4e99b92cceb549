// Stand-in for the server API (Bukkit), written for this plug-in's calls; a real server supplies it.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server running) {
        server = running;
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }
}
