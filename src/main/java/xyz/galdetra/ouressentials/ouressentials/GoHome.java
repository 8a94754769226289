/*
 * Handles home. It reloads the shared config, looks up the world named in the player's section,
 * rebuilds a location from the three stored block coordinates and teleports the player there.
 */
package xyz.galdetra.ouressentials.ouressentials;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class GoHome implements CommandExecutor{
    private OurEssentials plugin;

    public GoHome(OurEssentials ourEssentials) {
        plugin = ourEssentials;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("home")){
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
                        // This is sent before the world lookup, so a player whose home world is
                        // not loaded sees it followed by the error.
                        player.sendMessage(ChatColor.GREEN + "Teleporting you home!");
                        World world = Bukkit.getWorld(plugin.getOurEssentialsConfig().getString(name + ".location.world"));
                        if (world == null){
                            player.sendMessage(ChatColor.RED + "Your home's world isn't loaded!");
                            return true;
                        }
                        // The coordinates were stored as integers and are read back as strings and
                        // parsed, so a non-numeric or missing value in the file throws
                        // NumberFormatException here.
                        int x = Integer.parseInt(plugin.getOurEssentialsConfig().getString(name + ".location.x"));
                        int y = Integer.parseInt(plugin.getOurEssentialsConfig().getString(name + ".location.y"));
                        int z = Integer.parseInt(plugin.getOurEssentialsConfig().getString(name + ".location.z"));
                        // The target is the block's corner: stored x = 10, y = 64, z = -3 gives
                        // Location(10.0, 64.0, -3.0). Yaw and pitch are zero, so the player faces
                        // the same way whatever direction they faced when setting the home.
                        Location home = new Location(world, x, y, z);
                        player.teleport(home);
                    } else {
                        player.sendMessage(ChatColor.RED + "You don't have a home set!");
                    }
                }
            }
        }
        return true;
    }
}
