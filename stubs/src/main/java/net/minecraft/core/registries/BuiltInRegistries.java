// Stand-in for the game's built-in registries: only the particle types.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;

public final class BuiltInRegistries {
    private BuiltInRegistries() {}

    public static final Registry<SimpleParticleType> PARTICLE_TYPE = new Registry<>();
}
