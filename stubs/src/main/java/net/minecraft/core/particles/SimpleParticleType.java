// Stand-in for a particle type without options.
package net.minecraft.core.particles;

public class SimpleParticleType {
}
