// Stand-in for the Bukkit server API, for building and running this plug-in without a game server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * A player of the stand-in console: what it receives and where it is teleported is printed, the
 * colour codes left out.
 */
public class Player implements CommandSender {
    private final String name;
    private final UUID id;
    private Location location;

    public Player(String name, Location location) {
        this.name = name;
        // The same name gets the same id each time it joins.
        this.id = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return id;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean isOnline() {
        return Bukkit.getPlayer(id) == this;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
    }

    public boolean teleport(Location location) {
        this.location = location;
        System.out.println(name + " teleported to " + location);
        // Always succeeds; on Bukkit a cancelled teleport event returns false.
        return true;
    }

    public boolean teleport(Player destination) {
        return teleport(destination.getLocation());
    }
}
