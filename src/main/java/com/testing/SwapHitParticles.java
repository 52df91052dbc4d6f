package com.testing;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * The two particle types that mark a swap-hit: a normal one and a consecutive (chained) one.
 * {@link #register()} registers both {@link SimpleParticleType}s under the mod's namespace.
 */
public final class SwapHitParticles {
    private SwapHitParticles() {}

    public static final String NORMAL_PATH = "swap_hit";
    public static final String CONSECUTIVE_PATH = "swap_hit_consecutive";

    /**
     * Created when the class loads, but only usable after register() has put them in the particle
     * registry.
     */
    public static final SimpleParticleType SWAP_HIT = FabricParticleTypes.simple();
    public static final SimpleParticleType SWAP_HIT_CONSECUTIVE = FabricParticleTypes.simple();

    /** Register both particle types. Call once from {@link net.fabricmc.api.ModInitializer#onInitialize()}. */
    public static void register() {
        // The registered ids are attribute-swap-fixes:swap_hit and
        // attribute-swap-fixes:swap_hit_consecutive.
        Registry.register(BuiltInRegistries.PARTICLE_TYPE, id(NORMAL_PATH), SWAP_HIT);
        Registry.register(BuiltInRegistries.PARTICLE_TYPE, id(CONSECUTIVE_PATH), SWAP_HIT_CONSECUTIVE);
    }

    /**
     * The namespace is always MOD_ID, so each id reads attribute-swap-fixes:<path>.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(AttributeSwapFixes.MOD_ID, path);
    }
}
