package com.testing.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * The swap-hit glyph particle: a sprite from its particle definition, tinted with the rgb it is given.
 */
public class SwapGlyphParticle extends Particle {

    SwapGlyphParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites, int rgb) {
        super(level, x, y, z);
        setColor(((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f);
        this.sprite = sprites.get(0, lifetime);
    }

    /** Builds glyph particles with one sprite set and colour; normal and consecutive differ only in those. */
    public static final class Provider implements ParticleProvider {
        private final SpriteSet sprites;
        private final int rgb;

        private Provider(SpriteSet sprites, int rgb) {
            this.sprites = sprites;
            this.rgb = rgb;
        }

        public static Provider normal(SpriteSet sprites, int rgb) {
            return new Provider(sprites, rgb);
        }

        public static Provider consecutive(SpriteSet sprites, int rgb) {
            return new Provider(sprites, rgb);
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                double xSpeed, double ySpeed, double zSpeed) {
            return new SwapGlyphParticle(level, x, y, z, sprites, rgb);
        }
    }
}
