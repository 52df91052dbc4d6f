package com.testing.mixin;

import com.testing.SwapHitState;
import com.testing.SwapWindowConfig;
import com.testing.SwapWindowHolder;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Implements {@link SwapWindowHolder} on {@link Player}, holding the per-player
 * {@link SwapHitState}, and adjusts vanilla attack gating while a swap-hit is eligible.
 */
@Mixin(Player.class)
public abstract class PlayerSwapWindowMixin implements SwapWindowHolder {
    /**
     * There is one state per Player instance, so the client and server copies of a player each
     * hold their own.
     */
    @Unique private final SwapHitState asf$swapHitState = new SwapHitState();

    @Override public SwapHitState asf$swapHitState() { return asf$swapHitState; }

    /** While a swap-hit is eligible, {@code cannotAttackWithItem} never blocks the attack. */
    @Inject(
            method = "cannotAttackWithItem",
            at = @At("HEAD"),
            cancellable = true)
    private void asf$allowChargeGatedInSwapWindow(ItemStack stack, int tolerance,
            CallbackInfoReturnable<Boolean> cir) {
        // The result is forced only while eligible. Otherwise the vanilla check runs unchanged.
        if (SwapWindowConfig.swapHitEligible((Player) (Object) this)) cir.setReturnValue(false);
    }

    /** Holds the attack strength ticker at its reset value while a swap-hit is eligible. */
    @Inject(method = "tick", at = @At("TAIL"))
    private void asf$freezeCooldownDuringSwapHit(CallbackInfo ci) {
        Player self = (Player) (Object) this;
        // At TAIL this runs after the tick advanced the ticker, so strength stays at its reset
        // value for the whole window. Charging restarts from zero once eligibility ends.
        if (SwapWindowConfig.swapHitEligible(self)) self.resetOnlyAttackStrengthTicker();
    }
}
