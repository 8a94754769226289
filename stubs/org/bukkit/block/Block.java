// Stand-in for the Bukkit server API, for building and running this plug-in without a game server.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * A block of the stand-in's one flat world: solid below y = 64, air from there up.
 */
public class Block {
    private final int x;
    private final int y;
    private final int z;

    public Block(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Block getRelative(BlockFace face) {
        return new Block(x + face.modX, y + face.modY, z + face.modZ);
    }

    public Material getType() {
        return y < 64 ? Material.STONE : Material.AIR;
    }
}
