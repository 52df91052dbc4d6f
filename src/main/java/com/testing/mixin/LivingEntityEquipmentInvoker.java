package com.testing.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes {@code LivingEntity.detectEquipmentUpdates} so the swap-hit logic can run
 * vanilla's equipment update before a swap-hit attack.
 */
@Mixin(LivingEntity.class)
public interface LivingEntityEquipmentInvoker {
    /**
     * The name must match the LivingEntity method, or Mixin fails when it applies the invoker.
     */
    @Invoker("detectEquipmentUpdates")
    void asf$detectEquipmentUpdates();
}
