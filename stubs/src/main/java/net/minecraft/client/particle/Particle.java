// Stand-in for a client particle: position, colour, sprite and lifetime.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.Identifier;

public abstract class Particle {
    protected final ClientLevel level;
    protected final double x;
    protected final double y;
    protected final double z;
    protected float rCol = 1f;
    protected float gCol = 1f;
    protected float bCol = 1f;
    /**
     * Every particle here lives a fixed 20 ticks, while the game's Particle picks a random
     * lifetime in its constructor.
     */
    protected int lifetime = 20;
    protected Identifier sprite;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setColor(float r, float g, float b) {
        rCol = r;
        gCol = g;
        bCol = b;
    }

    /** Colour as #RRGGBB and the sprite. */
    @Override
    public String toString() {
        return String.format("colour #%02X%02X%02X sprite %s", Math.round(rCol * 255), Math.round(gCol * 255),
                Math.round(bCol * 255), sprite);
    }
}
