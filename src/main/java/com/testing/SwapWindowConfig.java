package com.testing;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The single swap-hit configuration / decision point.
 *
 * <p>The window length is {@code SwapConfig.IntOption#SWAP_HIT_TICKS} (the
 * {@code swap_hit_ticks} field in the config file, default 5 ticks; changed with {@code /asf set swap_hit_ticks <ticks>}).
 * The {@link HeldItemKey} key compares copied stacks by item and components, without touching
 * {@link ItemStack#equals}.
 */
public final class SwapWindowConfig {
    private SwapWindowConfig() {}

    /** Window length in ticks — just {@code swap_hit_ticks} (20 ticks = 1s). */
    public static int swapHitTicks() {
        // Read on every call, so /asf set takes effect on the next check without a reload.
        return SwapConfig.get().value(SwapConfig.IntOption.SWAP_HIT_TICKS);
    }

    /** Master toggle (config {@code enabled}); swap-hits are only eligible while this is true. */
    public static boolean isEnabled() {
        return SwapConfig.get().value(SwapConfig.BoolOption.ENABLED);
    }

    /** Set the master toggle; persists immediately. */
    public static void setEnabled(boolean enabled) {
        SwapConfig.get().set(SwapConfig.BoolOption.ENABLED, enabled);
    }

    /** Per-player mod state. */
    private static SwapHitState state(Player player) {
        // Every Player passed here must implement SwapWindowHolder; otherwise the cast throws
        // ClassCastException.
        return ((SwapWindowHolder) player).asf$swapHitState();
    }

    // --- read API ---

    public static boolean inTimeWindow(Player player) {
        // Unlike the eligibility checks, this ignores the enabled toggle.
        return state(player).inTimeWindow(player.tickCount, swapHitTicks());
    }

    /** Predicate based on the current time, selected slot and selected item. */
    public static boolean swapHitEligible(Player player) {
        // isEnabled short-circuits, so the per-player state is not consulted while the feature is
        // off.
        return isEnabled() && state(player).swapHitEligible(player.tickCount,
                player.getInventory().getSelectedSlot(), currentHeldKey(player), swapHitTicks());
    }

    /** Same predicate, evaluated for the item in the given inventory slot. */
    public static boolean swapHitEligibleForSlot(Player player, int slot) {
        // Tests a slot without selecting it. The slot is compared with the recorded swapped-from
        // slot, so that slot itself is never eligible.
        ItemStack st = player.getInventory().getItem(slot);
        // An empty stack maps to null, as in currentHeldKey, so an empty slot is never eligible.
        Object key = st.isEmpty() ? null : new HeldItemKey(st);
        return isEnabled() && state(player).swapHitEligible(player.tickCount, slot, key, swapHitTicks());
    }

    /** Swap-hit base scale (smaller on a consecutive hit). */
    public static float swapHitBaseScale(Player player) {
        return state(player).swapHitBaseScale();
    }

    /** The player just swung — if a successful prev swap-hit is registered, latch the consecutive scale. */
    public static void noteSwapHitSwing(Player player) {
        state(player).noteSwapHitSwing(player.tickCount);
    }

    /** True if the most recent swap-hit swing was a consecutive (chained) one. */
    public static boolean lastSwapHitChained(Player player) {
        return state(player).lastSwapHitChained();
    }

    /** True within the brief post-swap-hit display window — drives the glyph display. */
    public static boolean swapHitGlyphVisible(Player player) {
        return state(player).swapHitGlyphVisible(player.tickCount);
    }

    /** Read the canonical currently-held main-hand item (null if empty). */
    public static Item currentHeldItem(Player player) {
        ItemStack st = player.getMainHandItem();
        // Returns only the Item type, so components and count are not part of it; the anti-reswap
        // check uses currentHeldKey instead.
        return st.isEmpty() ? null : st.getItem();
    }

    /** Identity-free "currently-held" key for the anti-reswap comparison. */
    public static Object currentHeldKey(Player player) {
        ItemStack st = player.getMainHandItem();
        return st.isEmpty() ? null : new HeldItemKey(st);
    }

    /**
     * Key for a snapshot of a stack. Two keys are equal when their stacks have the same item and the
     * same components ({@link ItemStack#isSameItemSameComponents}); the count is not compared.
     * The stack is copied, so later changes to the live stack don't affect the key.
     */
    static final class HeldItemKey {
        private final ItemStack stack;

        HeldItemKey(ItemStack stack) {
            this.stack = stack.copy();
        }

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof HeldItemKey k && ItemStack.isSameItemSameComponents(stack, k.stack));
        }

        /**
         * Equal keys always share an item, so hashing by item alone stays consistent with equals.
         */
        @Override
        public int hashCode() {
            // Coarse by item; components still resolve equality.
            return stack.getItem().hashCode();
        }

        @Override
        public String toString() {
            return stack.toString();
        }
    }

    /** 0..1 percent through the swap-hit window (1 at swap, 0 when it ends). */
    public static float swapHitPercent(Player player, float partialTick) {
        // With window 5, a value of 0.5 means 2.5 ticks have passed since the swap.
        return state(player).swapHitPercent(player.tickCount, partialTick, swapHitTicks());
    }
}
