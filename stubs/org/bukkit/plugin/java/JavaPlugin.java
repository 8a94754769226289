// Stand-in for the Bukkit server API, for building and running this plug-in without a game server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;

/**
 * The plug-in's base class: its commands, data folder and bundled resources.
 */
public abstract class JavaPlugin implements CommandExecutor {
    private String name;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by the stand-in console before onEnable, with what plugin.yml declares. */
    public final void init(String name, Iterable<String> commandNames) {
        this.name = name;
        for (String command : commandNames) {
            commands.put(command, new PluginCommand(command, this));
        }
    }

    public void onEnable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public PluginCommand getCommand(String name) {
        // Exact, case-sensitive names; Bukkit lowercases the name first.
        return commands.get(name);
    }

    public File getDataFolder() {
        return new File("plugins", name);
    }

    /** Copies a resource of the plug-in into its data folder; an existing file is kept unless replace is set. */
    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(getDataFolder(), resourcePath);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            if (in == null) {
                throw new IllegalArgumentException("No resource " + resourcePath);
            }
            // An existing file is kept silently; Bukkit logs a warning.
            if (replace || !out.exists()) {
                out.getParentFile().mkdirs();
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
