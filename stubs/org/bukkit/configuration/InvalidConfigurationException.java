// Stand-in for the server API (Bukkit): a configuration file that is not valid YAML.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
        super(message);
    }
}
