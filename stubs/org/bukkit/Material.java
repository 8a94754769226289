// Stand-in for the Bukkit server API, for building and running this plug-in without a game server.
package org.bukkit;

public enum Material {
    AIR, STONE
}
