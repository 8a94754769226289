// Stand-in for the Bukkit server API, for building and running this plug-in without a game server.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * The server's one world and its online players, which the stand-in console fills.
 */
public final class Bukkit {
    private static final World world = new World("world");
    static final Map<UUID, Player> players = new LinkedHashMap<>();

    private Bukkit() {
    }

    public static World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public static Player getPlayer(String name) {
        // Exact names only, in any case; Bukkit also matches prefixes.
        for (Player player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** Refuses a null id, as a game server does. */
    public static Player getPlayer(UUID id) {
        if (id == null) {
            throw new IllegalArgumentException("A player id is needed");
        }
        return players.get(id);
    }
}
