package com.testing.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.testing.AttributeSwapFixes;
import com.testing.SwapHitParticles;
import com.testing.SwapHitState;
import com.testing.SwapWindowConfig;
import com.testing.SwapWindowHolder;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes a melee attack during the swap window count as a swap-hit:
 *   - {@link #asf$fullScaleForEnchantsAndGates(float)} makes {@code getAttackStrengthScale}
 *     read 1.0 inside {@code attack}.
 *   - {@link #asf$swapHitBaseScale(float)} replaces the base damage scale with
 *     {@link SwapWindowConfig#swapHitBaseScale} on a swap-hit only.
 */
@Mixin(Player.class)
public abstract class PlayerAttackMixin {

    /** Current-attack eligibility, assigned once at HEAD and then shared by all injectors. */
    @Unique private boolean asf$swapHitThisAttack = false;

    /**
     * HEAD snapshot: evaluate eligibility, then on the server run vanilla's equipment
     * update so the held weapon's attributes apply to this attack.
     */
    @Inject(method = "attack", at = @At("HEAD"))
    private void asf$snapshotSwapHit(Entity target, CallbackInfo ci) {
        Player self = (Player) (Object) this;
        // Eligibility is taken once, before the attack body runs. Every later injector in this
        // attack reads this field, so they all agree even if the state changes mid-attack.
        asf$swapHitThisAttack = SwapWindowConfig.swapHitEligible(self);
        // The equipment update runs only on the server and after the eligibility check. Client
        // attacks skip it.
        if (!self.level().isClientSide()) {
            ((LivingEntityEquipmentInvoker) self).asf$detectEquipmentUpdates();
        }
        SwapHitState st = ((SwapWindowHolder) self).asf$swapHitState();
        AttributeSwapFixes.LOGGER.info("[swap-dbg] attack side={} curSlot={} curItem={} prevSlot={} prevItem={} inTime={} -> eligible={}",
                self.level().isClientSide() ? "C" : "S",
                self.getInventory().getSelectedSlot(),
                SwapWindowConfig.currentHeldItem(self),
                st.prevHeldSlot(), st.prevHeldItem(),
                SwapWindowConfig.inTimeWindow(self),
                asf$swapHitThisAttack);
    }

    /** Attack strength → 1.0 inside {@code attack} during a swap-hit. */
    @ModifyExpressionValue(method = "attack",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/player/Player;getAttackStrengthScale(F)F"))
    private float asf$fullScaleForEnchantsAndGates(float original) {
        // Every getAttackStrengthScale call inside attack reads 1.0 on a swap-hit, not only the
        // first one.
        return asf$swapHitThisAttack
                ? 1.0f
                : original;
    }

    /** Base damage → {@link SwapWindowConfig#swapHitBaseScale}, on a swap-hit only. */
    @ModifyExpressionValue(method = "attack",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/player/Player;baseDamageScaleFactor()F"))
    private float asf$swapHitBaseScale(float original) {
        // Outside a swap-hit the vanilla factor passes through untouched.
        if (!asf$swapHitThisAttack) return original;
        return SwapWindowConfig.swapHitBaseScale((Player) (Object) this);
    }

    /**
     * Tail bookkeeping, branched on the HEAD snapshot: a swap-hit records its use and
     * spawns particles; any other attack resets the swap-hit chain.
     */
    @Inject(
            method = "attack",
            at = @At("TAIL"))
    private void asf$recordSwapHit(Entity target, CallbackInfo ci) {
        Player self = (Player) (Object) this;
        SwapHitState st = ((SwapWindowHolder) self).asf$swapHitState();
        // TAIL runs only at the last return of attack. An attack that exits early neither records
        // a use nor resets the chain.
        if (asf$swapHitThisAttack) {
            // Read the chain state before onSwapHitUse updates it.
            boolean chained = st.prevSwapHitSucceeded();
            st.onSwapHitUse();
            asf$spawnSwapHitParticles(self, target, chained);
            // The logged baseScale is the constant chosen by chained, not the value swapHitBaseScale
            // returned.
            AttributeSwapFixes.LOGGER.info("[swap-dbg] SWAP HIT USED side={} slot={} item={} baseScale={} chained={}",
                    self.level().isClientSide() ? "C" : "S", self.getInventory().getSelectedSlot(), SwapWindowConfig.currentHeldItem(self),
                    chained ? SwapHitState.BASE_SCALE_CHAINED : SwapHitState.BASE_SCALE, chained);
        } else {
            // Any attack that is not a swap-hit breaks the chain, on either side.
            st.resetSwapHitChain();
        }
    }

    /** Spawn the swap-hit particles at the target; server side only. */
    @Unique
    private static void asf$spawnSwapHitParticles(Player attacker, Entity target, boolean chained) {
        // The client returns here, and sendParticles on the server is what delivers the particles
        // to clients.
        if (!(attacker.level() instanceof ServerLevel world)) return;
        SimpleParticleType particle = chained
                ? SwapHitParticles.SWAP_HIT_CONSECUTIVE : SwapHitParticles.SWAP_HIT;
        // A chained hit doubles the count from 9 to 18 and widens the spread from 0.35 to 0.45.
        // The particles spawn at mid-height with zero speed.
        int count = chained ? 18 : 9;
        double spread = chained ? 0.45 : 0.35;
        world.sendParticles(particle, target.getX(), target.getY(0.5), target.getZ(),
                count, spread, spread, spread, 0.0);
    }

}
