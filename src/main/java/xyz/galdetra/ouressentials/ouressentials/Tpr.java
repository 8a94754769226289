/*
 * Implements teleport requests with three commands that share plugin.tpas, keyed by the target's
 * UUID with the requester's UUID as value. tpr records a request and notifies the target. tpa
 * teleports the requester to the target, and tpd tells the requester it was declined; both remove
 * the entry. A target holds at most one pending request, and entries have no expiry.
 */
package xyz.galdetra.ouressentials.ouressentials;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tpr implements CommandExecutor{
    private OurEssentials plugin;
    private Map<UUID, UUID> tpas;

    public Tpr(OurEssentials ourEssentials) {
        plugin = ourEssentials;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("tpr") && (sender instanceof Player)){
            Player player = (Player) sender;
            String name = player.getName();
            // The only accepted form is one argument, the target's name; zero, two or more
            // arguments only produce an error message.
            if (args.length == 0){
                player.sendMessage(ChatColor.RED + "Give a player name!");
            } else if (args.length == 1){
                String targetName = args[0];
                Player target = Bukkit.getPlayer(targetName);
                if (target == null || !target.isOnline()){
                    player.sendMessage(ChatColor.RED + "Player isn't online");
                    return true;
                }
                target.sendMessage(ChatColor.YELLOW + name + ChatColor.GREEN + " would like to tp to you");
                target.sendMessage(ChatColor.GREEN + "Do "+ ChatColor.YELLOW +"/tpa <player name>" + ChatColor.GREEN + " to accept request");
                target.sendMessage(ChatColor.GREEN + "Do "+ ChatColor.YELLOW +"/tpd <player name>" + ChatColor.GREEN + " to decline request");
                player.sendMessage(ChatColor.GREEN + "Sending tp request to " + ChatColor.YELLOW + targetName);
                // put replaces any earlier request to the same target: if A and then B ask C, only
                // B's request remains.
                plugin.tpas.put(target.getUniqueId(), player.getUniqueId());
            } else if (args.length >= 2){
               player.sendMessage(ChatColor.RED + "Too many arguments!");
            }
            return true;
        }

        if (command.getName().equalsIgnoreCase("tpa") && (sender instanceof Player)){
            Player player = (Player) sender;
            UUID playerUUID = player.getUniqueId();
            // Any name given after tpa is not read; the sender accepts whichever single request is
            // stored under their UUID.
            UUID requesterUUID = plugin.tpas.get(player.getUniqueId());
            Player requester = requesterUUID == null ? null : Bukkit.getPlayer(requesterUUID);
            // If the requester has gone offline, Bukkit.getPlayer returns null, so this reports no
            // pending request and leaves the stale entry in the map.
            if(requester == null){
                player.sendMessage(ChatColor.RED + "You don't have a pending request");
            }else if(plugin.tpas.get(player.getUniqueId()) != null) {
                // The requester moves to the accepting player's current position, not to where
                // that player was when the request was sent.
                requester.teleport(player);
                plugin.tpas.remove(playerUUID);
                player.sendMessage(ChatColor.GREEN + "Teleporting " + ChatColor.YELLOW + requester.getName() + ChatColor.GREEN + " to you!");
                return true;
            }
        }

        if(command.getName().equalsIgnoreCase("tpd") && (sender instanceof Player)){
            Player player = (Player) sender;
            UUID playerUUID = player.getUniqueId();
            // The lookup works as in tpa, including leaving an offline requester's entry in place.
            UUID requesterUUID = plugin.tpas.get(player.getUniqueId());
            Player requester = requesterUUID == null ? null : Bukkit.getPlayer(requesterUUID);
            if(requester == null){
                player.sendMessage(ChatColor.RED + "You don't have a pending request");
            }else if(plugin.tpas.get(player.getUniqueId()) != null) {
                requester.sendMessage(ChatColor.YELLOW + player.getName() + ChatColor.RED + " Declined your request!");
                plugin.tpas.remove(playerUUID);
                player.sendMessage(ChatColor.GREEN + "You declined " + ChatColor.YELLOW + requester.getName() + "'s" + ChatColor.GREEN + " request!");
                return true;
            }
        }
        return true;
    }
}
