// Stand-in for the server API (Bukkit): a plug-in's main class, with the commands its plugin.yml declares.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();

    @SuppressWarnings("unchecked")
    protected JavaPlugin() {
        InputStream description = getClass().getResourceAsStream("/plugin.yml");
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) new Yaml().loadAs(description, Map.class).get("commands");
        if (declared != null) {
            declared.forEach((name, command) -> commands.put(name, new PluginCommand(name, command == null ? null : (String) command.get("usage"))));
        }
    }

    @Override
    public void onEnable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** The command of that name from plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
