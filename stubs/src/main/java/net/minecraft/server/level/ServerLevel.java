// Stand-in for the server's level; particles it sends reach the client's particle engine, as the
// integrated server's connection would carry them.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public void sendParticles(SimpleParticleType type, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        Minecraft.getInstance().particleEngine.createParticles(type, x, y, z, count, xDist, yDist, zDist, speed);
    }
}
