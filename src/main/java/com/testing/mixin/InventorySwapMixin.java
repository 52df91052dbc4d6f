package com.testing.mixin;

import com.testing.AttributeSwapFixes;
import com.testing.DeferredSlotInventory;
import com.testing.SwapWindowConfig;
import com.testing.SwapWindowHolder;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Timestamps every hotbar swap (client or server side) into the player's swap-hit state,
 * and keeps a deferred hotbar selection alongside the shown {@code selected} slot.
 */
@Mixin(Inventory.class)
public abstract class InventorySwapMixin implements DeferredSlotInventory {

    @Shadow private int selected;

    @Shadow @Final public Player player;

    /** Stamp on a real slot change; runs before {@code selected} is updated. */
    @Inject(method = "setSelectedSlot", at = @At("HEAD"))
    private void asf$stampOnSet(int slot, CallbackInfo ci) {
        // Reselecting the current slot is not a swap and is not stamped. At HEAD, selected still
        // holds the slot being left, and that slot is what the stamp records.
        if (slot != this.selected) {
            asf$stamp();
        }
    }

    /** Keeps the deferred selection in step with direct selection writes. */
    @Inject(method = "setSelectedSlot", at = @At("TAIL"))
    private void asf$syncDeferredOnSet(int slot, CallbackInfo ci) {
        // TAIL reads selected after the write, so a direct write never leaves a stale deferred
        // value that a later apply would restore.
        asf$deferredSelection = this.selected;
    }

    /**
     * The deferred hotbar selection, kept separate from the shown {@code selected}
     * until it is applied.
     */
    @Unique
    private int asf$deferredSelection = 0;

    /** Record a swap away from the current slot and log it. */
    @Unique
    private void asf$stamp() {
        // This is read before the slot changes, so the key, the slot and the item all describe the
        // slot being left.
        Object fromKey = SwapWindowConfig.currentHeldKey(player);
        ((SwapWindowHolder) player).asf$swapHitState()
                .onSwap(player.tickCount, selected, fromKey, SwapWindowConfig.swapHitTicks());
        AttributeSwapFixes.LOGGER.info("[swap-dbg] swap side={} fromSlot={} fromItem={} tickCount={}",
                player.level().isClientSide() ? "C" : "S", selected,
                SwapWindowConfig.currentHeldItem(player), player.tickCount);
    }

    @Override
    public void asf$setSelectedSlotDeferred(int slot) {
        // A slot outside the hotbar is rejected before any stamp or write.
        if (!Inventory.isHotbarSlot(slot)) {
            throw new IllegalArgumentException("Invalid selected slot");
        }
        // The comparison is against the deferred value, not selected. A swap from 0 to 3 stamps
        // here and stamps again when applied.
        if (slot != asf$deferredSelection) {
            asf$stamp();
        }
        asf$deferredSelection = slot;
    }

    @Override
    public void asf$applySelectedSlot() {
        if (asf$deferredSelection != selected) {
            asf$stamp();
        }
        // The field is written directly, which bypasses setSelectedSlot and its HEAD and TAIL
        // injectors.
        selected = asf$deferredSelection;
    }

    @Override
    public int asf$getSelectedSlotDeferred() {
        return asf$deferredSelection;
    }

}
