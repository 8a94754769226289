// Stand-in for the Bukkit server API, for building and running this plug-in without a game server.
package org.bukkit.command;

/**
 * A command that plugin.yml declares; it goes to its plug-in until another executor is set.
 */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, CommandExecutor owner) {
        super(name);
        executor = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        // Bukkit maps null back to the plug-in.
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
