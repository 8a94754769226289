// Stand-in for the Bukkit server API, for building and running this plug-in without a game server.
package org.bukkit;

public class World {
    private final String name;

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
