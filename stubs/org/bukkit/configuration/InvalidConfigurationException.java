// Stand-in for the Bukkit server API, for building and running this plug-in without a game server.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
        super(message);
    }
}
