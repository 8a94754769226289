/*
 * Handles sethome for players. It reloads the shared YAML config from disk, then refuses if the
 * player's name is already a top-level key or the block beneath them is air. Otherwise it writes
 * the home under that name and saves the file. GoHome and DelHome read and remove the same
 * name-keyed section, so they depend on the key layout written here.
 */
package xyz.galdetra.ouressentials.ouressentials;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class AddHome implements CommandExecutor{
    private OurEssentials plugin;
    private File customConfigFile;
    private FileConfiguration OurEssentialsConfig;
    public AddHome(OurEssentials ourEssentials) {
        plugin = ourEssentials;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("sethome")){
            if (sender instanceof Player){
                Player player = (Player) sender;
                String name = player.getName();
                try {
                    // Reloading before each check picks up changes other commands saved. If the
                    // file can't be read, the command stops after printing the stack trace, and
                    // returning true keeps Bukkit from printing usage text.
                    plugin.getOurEssentialsConfig().load("plugins/OurEssentials/OurEssentialsConfig.yml");
                } catch (IOException | InvalidConfigurationException e) {
                    e.printStackTrace();
                    return true;
                }

                // With any arguments the command does nothing.
                if (args.length == 0){
                    // A home exists exactly when the player's name is a top-level key, so an
                    // existing home must be removed with delhome before a new one can be set.
                    if (!(plugin.getOurEssentialsConfig().getKeys(false).contains(name)) && (player.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR)){
                        plugin.getOurEssentialsConfig().set(name + ".location.world", player.getWorld().getName());
                        // Block coordinates are floored: standing at x = 10.7 stores 10, and
                        // standing at x = -0.3 stores -1.
                        plugin.getOurEssentialsConfig().set(name + ".location.x", player.getLocation().getBlockX());
                        plugin.getOurEssentialsConfig().set(name + ".location.y", player.getLocation().getBlockY());
                        plugin.getOurEssentialsConfig().set(name + ".location.z", player.getLocation().getBlockZ());
                        plugin.getOurEssentialsConfig().set(name + ".has-home", 1);
                        plugin.getOurEssentialsConfig().set(name + ".local", player.getLocation().toString());
                        player.sendMessage(ChatColor.GREEN + "You set your home!");
                        try {
                            // The message is sent before the save, so if the write fails the
                            // player is still told the home was set while the file keeps its old
                            // contents.
                            plugin.getOurEssentialsConfig().save("plugins/OurEssentials/OurEssentialsConfig.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (player.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR){
                        player.sendMessage(ChatColor.RED + "You can't set a home on AIR!");
                    } else {
                        player.sendMessage(ChatColor.RED + "You already have a home set!");
                    }
                }
            }
        }

        return true;
    }
}
