// Stand-in for an entity: its level, position, height and tick count.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public int tickCount;
    private final Level level;
    private final double x;
    private final double y;
    private final double z;
    private final float height;

    public Entity(Level level, double x, double y, double z, float height) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.height = height;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    /** The height at the given fraction of the entity's height. */
    public double getY(double scale) {
        return y + height * scale;
    }

    public double getZ() {
        return z;
    }

    public void tick() {
        tickCount++;
    }
}
