package com.testing.client.mixin;

import com.testing.DeferredSlotInventory;
import com.testing.client.SwapDefer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Defers hotbar selection changes made by keybinds and commits them at the end of the
 * keybind pass, or earlier before an item use when the slot is swap-hit eligible.
 */
@Mixin(Minecraft.class)
public abstract class MinecraftSwapCommitMixin {

    /**
     * This is null outside a world, so each hook checks it first.
     */
    @Shadow public LocalPlayer player;

    /** Defer the keybind selection write. */
    @Redirect(method = "handleKeybinds",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Inventory;setSelectedSlot(I)V"))
    private void asf$deferHotbarSelect(Inventory inv, int slot) {
        ((DeferredSlotInventory) inv).asf$setSelectedSlotDeferred(slot);
    }

    /** Commit the deferred selection at the end of the keybind pass. */
    @Inject(method = "handleKeybinds", at = @At("RETURN"))
    private void asf$commitDeferredSlot(CallbackInfo ci) {
        // RETURN covers every exit of handleKeybinds, so no deferred selection outlives the
        // keybind pass.
        if (player != null) SwapDefer.commit(player);
    }

    /** Commit a deferred swap-hit eligible selection immediately before an item use starts. */
    @Inject(method = "startUseItem", at = @At("HEAD"))
    private void asf$commitBeforeUse(CallbackInfo ci) {
        // HEAD makes an eligible slot live before the use starts. Other deferred slots wait for
        // the end of the keybind pass.
        if (player != null) SwapDefer.commitIfSwapHit(player);
    }
}
