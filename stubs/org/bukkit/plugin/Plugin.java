// Stand-in for the server API (Bukkit): a plug-in that the server has loaded.
package org.bukkit.plugin;

public interface Plugin {
    void onEnable();
}
