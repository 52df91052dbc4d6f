package com.testing.client;

import com.testing.DeferredSlotInventory;
import com.testing.SwapWindowConfig;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * Client-only helpers for {@link DeferredSlotInventory}.
 */
public final class SwapDefer {
    /**
     * Holds static helpers only and cannot be instantiated.
     */
    private SwapDefer() {}

    /** Commit any deferred hotbar selection into the inventory. */
    public static void commit(Player p) {
        ((DeferredSlotInventory) p.getInventory()).asf$applySelectedSlot();
    }

    /**
     * Commit the deferred selection only when it differs from the current slot and
     * that slot is swap-hit eligible.
     */
    public static void commitIfSwapHit(Player p) {
        Inventory inv = p.getInventory();
        int slot = ((DeferredSlotInventory) inv).asf$getSelectedSlotDeferred();
        // An equal slot needs no commit. A deferred slot that is not eligible stays pending until
        // a plain commit, such as the one at the end of the keybind pass.
        if (slot != inv.getSelectedSlot()
                && SwapWindowConfig.swapHitEligibleForSlot(p, slot)) {
            ((DeferredSlotInventory) inv).asf$applySelectedSlot();
        }
    }
}
