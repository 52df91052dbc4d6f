// Stand-in for a particle's sprite set: the textures of its particle definition, picked by age.
package net.minecraft.client.particle;

import net.minecraft.resources.Identifier;

@FunctionalInterface
public interface SpriteSet {
    Identifier get(int age, int lifetime);
}
