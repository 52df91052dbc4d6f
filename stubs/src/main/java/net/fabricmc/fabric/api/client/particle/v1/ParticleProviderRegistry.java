// Stand-in for Fabric API's client particle provider registry: a provider factory per particle type,
// handed its sprite set by the particle engine.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public final class ParticleProviderRegistry {
    private static final ParticleProviderRegistry INSTANCE = new ParticleProviderRegistry();

    private final Map<SimpleParticleType, PendingParticleFactory> factories = new HashMap<>();

    public interface PendingParticleFactory {
        ParticleProvider create(SpriteSet sprites);
    }

    public static ParticleProviderRegistry getInstance() {
        return INSTANCE;
    }

    public void register(SimpleParticleType type, PendingParticleFactory factory) {
        factories.put(type, factory);
    }

    /** The factory registered for the type, or null. */
    public PendingParticleFactory factory(SimpleParticleType type) {
        return factories.get(type);
    }
}
