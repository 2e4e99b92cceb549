// Stand-in for the server API (Bukkit): a player's game mode.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
