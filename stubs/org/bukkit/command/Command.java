// Stand-in for the Bukkit server API, for building and running this plug-in without a game server.
package org.bukkit.command;

public class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
