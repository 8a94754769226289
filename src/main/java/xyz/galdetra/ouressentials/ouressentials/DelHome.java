/*
 * Handles delhome. After reloading the shared config, it deletes the player's whole name-keyed
 * section, which is the one AddHome writes and GoHome reads, and saves the file.
 */
package xyz.galdetra.ouressentials.ouressentials;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class DelHome implements CommandExecutor{
    private OurEssentials plugin;
    public DelHome(OurEssentials ourEssentials) {
        plugin = ourEssentials;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("delhome")){
            if (sender instanceof Player){
                Player player = (Player) sender;
                String name = player.getName();
                try {
                    plugin.getOurEssentialsConfig().load("plugins/OurEssentials/OurEssentialsConfig.yml");
                } catch (IOException | InvalidConfigurationException e) {
                    e.printStackTrace();
                    return true;
                }

                if (args.length == 0){
                    if (plugin.getOurEssentialsConfig().getKeys(false).contains(name)){
                        // Setting the top-level key to null removes every nested value (location,
                        // has-home, local) at once, which frees the name for a later sethome.
                        plugin.getOurEssentialsConfig().set(name, null);
                    } else {
                        player.sendMessage("Can't delete home!");
                        // The early return skips the save, so the file is written only when
                        // something was removed; a successful delete sends no message.
                        return true;
                    }

                    try {
                        plugin.getOurEssentialsConfig().save("plugins/OurEssentials/OurEssentialsConfig.yml");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return true;
    }
}
