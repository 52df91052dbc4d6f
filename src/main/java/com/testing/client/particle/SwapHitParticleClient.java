package com.testing.client.particle;

import com.testing.SwapHitMasks;
import com.testing.SwapHitParticles;

import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;

/**
 * Registers the two swap-hit glyph particle providers, colored from {@link SwapHitMasks}
 * — the same masks the HUD glyph draws with.
 */
public final class SwapHitParticleClient {
    private SwapHitParticleClient() {}

    /**
     * Colors are read once here, and the providers keep those values.
     */
    public static void register() {
        // The mask keeps the low 24 bits and drops any alpha byte, so 0x80FF0000 becomes 0xFF0000.
        int normalRgb = SwapHitMasks.normal().particleColor() & 0xFFFFFF;
        int consecutiveRgb = SwapHitMasks.consecutive().particleColor() & 0xFFFFFF;
        ParticleProviderRegistry reg = ParticleProviderRegistry.getInstance();
        reg.register(SwapHitParticles.SWAP_HIT,
                sprites -> SwapGlyphParticle.Provider.normal(sprites, normalRgb));
        reg.register(SwapHitParticles.SWAP_HIT_CONSECUTIVE,
                sprites -> SwapGlyphParticle.Provider.consecutive(sprites, consecutiveRgb));
    }
}
