// Stand-in for the client's particle engine: builds the particles that reach the client through the
// providers registered for their type, with sprite sets read from the particle definitions.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class ParticleEngine {
    private final ClientLevel level;
    private final Random random = new Random();
    private final Map<SimpleParticleType, ParticleProvider> providers = new HashMap<>();

    public ParticleEngine(ClientLevel level) {
        this.level = level;
    }

    public void createParticles(SimpleParticleType type, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        Identifier id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        ParticleProviderRegistry.PendingParticleFactory factory = ParticleProviderRegistry.getInstance().factory(type);
        if (id == null || factory == null) {
            System.out.println("particles " + id + ": no provider");
            return;
        }
        ParticleProvider provider = providers.computeIfAbsent(type, t -> factory.create(sprites(id)));
        Set<String> looks = new TreeSet<>();
        // The game's engine makes one particle per call, and spreading count particles by gaussian
        // offsets happens where the particle packet is handled.
        for (int i = 0; i < count; i++) {
            Particle particle = provider.createParticle(type, level, x + random.nextGaussian() * xDist,
                    y + random.nextGaussian() * yDist, z + random.nextGaussian() * zDist,
                    random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
            looks.add(particle.toString());
        }
        System.out.printf("particles %s x%d at %.2f,%.3f,%.2f %s%n", id, count, x, y, z, String.join(", ", looks));
    }

    /** The textures listed by the type's particle definition, each of which must exist. */
    private static SpriteSet sprites(Identifier id) {
        List<Identifier> textures = new ArrayList<>();
        try (InputStream in = resource("/assets/" + id.namespace() + "/particles/" + id.path() + ".json")) {
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("textures")) {
                Identifier t = Identifier.parse(texture.getAsString());
                resource("/assets/" + t.namespace() + "/textures/particle/" + t.path() + ".png").close();
                textures.add(t);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Age 14 of lifetime 20 with three textures gives min(2, 42 / 20) = 2 here, while the
        // game's sprite set computes age * (size - 1) / lifetime, 28 / 20 = 1.
        return (age, lifetime) -> textures.get(Math.min(textures.size() - 1, age * textures.size() / Math.max(1, lifetime)));
    }

    private static InputStream resource(String path) throws IOException {
        InputStream in = ParticleEngine.class.getResourceAsStream(path);
        if (in == null) throw new IOException("Missing resource " + path);
        return in;
    }
}
