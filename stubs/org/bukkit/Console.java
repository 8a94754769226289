// Stand-in for the game server: loads this plug-in and plays its players from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads lines until the end of input: "join NAME X Y Z", "quit NAME" and "NAME /COMMAND ARGS...".
 */
public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            run(plugin, line);
        }
    }

    /** Starts with nobody online: creates the class that plugin.yml names, gives it its commands and enables it. */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load() throws Exception {
        Bukkit.players.clear();
        new File("plugins").mkdir();
        Map<String, Object> description;
        try (InputStream in = Console.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        // Only the command names are read from plugin.yml; a Bukkit server also reads each
        // command's usage, aliases and permission.
        plugin.init((String) description.get("name"), ((Map<String, Object>) description.get("commands")).keySet());
        plugin.onEnable();
        return plugin;
    }

    public static void run(JavaPlugin plugin, String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length == 5 && words[0].equals("join")) {
            Player player = new Player(words[1], new Location(Bukkit.getWorld("world"),
                    Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            Bukkit.players.put(player.getUniqueId(), player);
        } else if (words.length == 2 && words[0].equals("quit")) {
            Bukkit.players.values().remove(Bukkit.getPlayer(words[1]));
        } else if (words.length >= 2 && words[1].startsWith("/")) {
            Player player = Bukkit.getPlayer(words[0]);
            String label = words[1].substring(1);
            PluginCommand command = plugin.getCommand(label);
            if (player == null) {
                System.out.println(words[0] + " is not online");
            } else if (command == null) {
                System.out.println("Unknown command");
            } else {
                // The executor's boolean is dropped here, whereas a Bukkit server sends the
                // command's usage message when it returns false.
                command.getExecutor().onCommand(player, command, label, Arrays.copyOfRange(words, 2, words.length));
            }
        } else if (!line.isBlank()) {
            System.out.println("Lines: join NAME X Y Z, quit NAME, NAME /COMMAND ARGS...");
        }
    }
}
