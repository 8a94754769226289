// Stand-in for the Bukkit server API, for building and running this plug-in without a game server.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
