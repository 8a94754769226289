/*
 * Plugin entry point. On enable it makes sure the config file exists, loads it into one
 * YamlConfiguration and registers the home and teleport-request executors. Those executors reach
 * the config and the pending-request map through this instance.
 */
package xyz.galdetra.ouressentials.ouressentials;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class OurEssentials extends JavaPlugin implements CommandExecutor {
    private File customConfigFile;
    private FileConfiguration OurEssentialsConfig;
    // pending teleport requests: target UUID -> requester UUID
    public HashMap<UUID, UUID> tpas = new HashMap<>();

    @Override
    public void onEnable() {
        File OurEssentialsFolder = new File("plugins/OurEssentials");
        if (!OurEssentialsFolder.exists()){
            if (OurEssentialsFolder.mkdir()){
                System.out.println("Directory is created!");
            } else{
                System.out.println("Directory already exists or its creation failed!");
            }
        }
        createCustomConfig();
        getCommand("sethome").setExecutor(new AddHome(this));
        getCommand("home").setExecutor(new GoHome(this));
        getCommand("delhome").setExecutor(new DelHome(this));
        // tpr, tpa and tpd each get a separate Tpr instance. They still share one request table
        // because Tpr reads and writes plugin.tpas rather than state of its own.
        getCommand("tpr").setExecutor(new Tpr(this));
        getCommand("tpa").setExecutor(new Tpr(this));
        getCommand("tpd").setExecutor(new Tpr(this));
    }

    public FileConfiguration getOurEssentialsConfig(){
        return this.OurEssentialsConfig;
    }

    private void createCustomConfig(){
        customConfigFile = new File(getDataFolder(), "OurEssentialsConfig.yml");
        // When the file is missing, saveResource copies the bundled OurEssentialsConfig.yml from
        // the plugin jar; false means an existing file would not be overwritten.
        if (!customConfigFile.exists()) {
            customConfigFile.getParentFile().mkdir();
            saveResource("OurEssentialsConfig.yml", false);
        }
        OurEssentialsConfig = new YamlConfiguration();
        try {
            OurEssentialsConfig.load(customConfigFile);
        } catch (IOException | InvalidConfigurationException e) {
            // On a load failure the field still holds an empty YamlConfiguration rather than null.
            e.printStackTrace();
        }
    }
}
