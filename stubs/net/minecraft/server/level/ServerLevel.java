// Stand-in for Minecraft 1.20.1: the server's world, which also sends particles (printed).
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** sendParticles */
    public int m_8767_(String particle, double x, double y, double z, int count,
                       double xSpread, double ySpread, double zSpread, double speed) {
        System.out.println("particles " + particle + " x" + count + " at " + x + " " + y + " " + z);
        return count;
    }
}
