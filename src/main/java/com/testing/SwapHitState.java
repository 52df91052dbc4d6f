package com.testing;

import java.util.Objects;

/**
 * Pure state for the swap-hit flow: a tick window that opens on each hotbar swap, and
 * {@code prevSwapHitSucceeded} — whether a previous swap-hit landed, which makes the next one a
 * consecutive (chained) swap-hit with a different base scale.
 *
 * <p>Plain class with no Minecraft classes so the timing logic is unit-testable. Ticks are the player's
 * {@code tickCount}. Each swap records the slot and item swapped away from; a swap-hit is eligible only
 * inside the window, on a different slot, holding a non-null item that differs from the recorded one.
 *
 * <p>The chain survives a new swap only if a swap-hit landed in the current window and the new swap
 * arrives while that window is still open; otherwise it resets.
 */
public final class SwapHitState {
    /** Sentinel: no swap recorded yet. */
    public static final int NO_SWAP = Integer.MIN_VALUE;
    /** Sentinel: no held slot recorded yet. */
    public static final int NO_SLOT = -1;

    /** Default swap-hit window in ticks (20 = 1s). */
    public static final int DEFAULT_SWAP_HIT_TICKS = 5;
    /** Swap-hit scale when the previous swap-hit did NOT hit. */
    public static final float BASE_SCALE = 0.75f;
    /** Swap-hit scale on a CONSECUTIVE swap-hit (previous one hit). */
    public static final float BASE_SCALE_CHAINED = 0.5f;

    /** How long the swap-hit glyph stays visible after a swap-hit swing, in ticks. */
    public static final int GLYPH_DISPLAY_TICKS = 5;

    /** Tick the current window is anchored to; {@code NO_SWAP} until the first swap. */
    private int lastSwapTick = NO_SWAP;
    /** Hotbar slot swapped away from; {@code NO_SLOT} until the first swap. */
    private int prevHeldSlot = NO_SLOT;
    /** Item swapped away from; only compared with {@code equals}, never by identity. */
    private Object prevHeldItem = null;
    /** True once a swap-hit has landed; cleared when the chain breaks. */
    private boolean prevSwapHitSucceeded = false;
    /** True once a swap-hit landed in the current window — lets the chain carry into the next swap. */
    private boolean swapHitUsedThisWindow = false;
    /** Sampled from {@code prevSwapHitSucceeded} at each swap-hit swing. */
    private boolean lastSwapHitChained = false;
    /** tickCount of the most recent swap-hit swing, for the brief glyph display; {@code NO_SWAP} sentinel. */
    private int lastSwapHitSwingTick = NO_SWAP;

    /**
     * Notify a hotbar selected-slot switch, passing the slot and item held before the switch.
     * Repeated calls in the same tick from the same slot count as one swap and only re-anchor the tick.
     *
     * @param tickCount    player.tickCount at the moment of the switch
     * @param fromSlot     the slot swapped away from
     * @param fromItem     key of the item held in that slot (or null for empty)
     * @param swapHitTicks window length in ticks
     */
    public void onSwap(int tickCount, int fromSlot, Object fromItem, int swapHitTicks) {
        // Several slot events in one tick from the same slot count as one swap. The chain, the
        // window flag and the recorded slot and item are all kept.
        boolean sameLogicalSwap = tickCount == lastSwapTick && fromSlot == prevHeldSlot;

        if (!sameLogicalSwap) {
            // lastSwapTick is tested against NO_SWAP first, because subtracting Integer.MIN_VALUE
            // would overflow. With window 5, swaps at tick 100 then 104 fall inside (4 < 5); a
            // swap at 105 does not.
            boolean swappedWithinPrevWindow = lastSwapTick != NO_SWAP
                    && tickCount - lastSwapTick < swapHitTicks;
            // Keep the chain only if a swap-hit landed in the window that is still open.
            if (!swapHitUsedThisWindow || !swappedWithinPrevWindow) {
                // The chain breaks here, so the next swap-hit uses BASE_SCALE again.
                prevSwapHitSucceeded = false;
                lastSwapHitChained = false;
            }
            // Each new window starts unused. A hit must land in it through onSwapHitUse for the
            // chain to survive the following swap.
            swapHitUsedThisWindow = false;
            // Records the slot and item that were left, not the newly selected ones; eligibility
            // compares the later held slot and item against these.
            prevHeldSlot = fromSlot;
            prevHeldItem = fromItem;
        }

        // Set on every call, including repeated ones, so the window always starts at the latest
        // slot event.
        lastSwapTick = tickCount;
    }

    /** {@link #onSwap(int, int, Object, int)} at the default {@link #DEFAULT_SWAP_HIT_TICKS} window. */
    public void onSwap(int tickCount, int fromSlot, Object fromItem) {
        onSwap(tickCount, fromSlot, fromItem, DEFAULT_SWAP_HIT_TICKS);
    }

    /** Ticks elapsed since the last swap (clamped at 0); {@code Integer.MAX_VALUE} if no swap yet. */
    public int ticksSinceSwap(int currentTick) {
        // MAX_VALUE makes every window check false before the first swap.
        if (lastSwapTick == NO_SWAP) return Integer.MAX_VALUE;
        // Clamped at 0, so a currentTick earlier than the recorded swap counts as inside the
        // window.
        return Math.max(0, currentTick - lastSwapTick);
    }

    /** True if within the swap-hit window following the last swap. */
    public boolean inTimeWindow(int currentTick, int swapHitTicks) {
        // Half-open range: with window 5, ticks 0..4 after the swap qualify and tick 5 does not.
        return ticksSinceSwap(currentTick) < swapHitTicks;
    }

    /** {@link #inTimeWindow(int, int)} at the fixed {@link #DEFAULT_SWAP_HIT_TICKS} (test convenience). */
    public boolean inTimeWindow(int currentTick) {
        return inTimeWindow(currentTick, DEFAULT_SWAP_HIT_TICKS);
    }

    /**
     * Full predicate for the current held state.
     *
     * @param currentTick player.tickCount now
     * @param currentSlot player.inventory.getSelectedSlot() now
     * @param currentItem canonical current held item (or null/air)
     */
    public boolean swapHitEligible(int currentTick, int currentSlot, Object currentItem, int swapHitTicks) {
        if (!inTimeWindow(currentTick, swapHitTicks)) return false;
        // Still on the slot swapped away from: not a swap.
        if (currentSlot == prevHeldSlot) return false;
        // ANTI-RESWAP: the held item must differ from the one swapped away from.
        if (currentItem != null && !Objects.equals(currentItem, prevHeldItem)) return true;
        // An empty hand is not eligible, and neither is the same item as the one swapped away
        // from, such as a swap between two identical swords.
        return false;
    }

    /** {@link #swapHitEligible(int, int, Object, int)} at the fixed default window (test convenience). */
    public boolean swapHitEligible(int currentTick, int currentSlot, Object currentItem) {
        return swapHitEligible(currentTick, currentSlot, currentItem, DEFAULT_SWAP_HIT_TICKS);
    }

    /** Base swap-hit scale: {@link #BASE_SCALE} normally, {@link #BASE_SCALE_CHAINED} on a consecutive hit. */
    public float swapHitBaseScale() {
        // 0.5 when chained, 0.75 otherwise.
        return prevSwapHitSucceeded ? BASE_SCALE_CHAINED : BASE_SCALE;
    }

    /** True if the most recent swap-hit actually hit. */
    public boolean prevSwapHitSucceeded() {
        return prevSwapHitSucceeded;
    }

    /** Whether the most recent swap-hit swing was a consecutive (chained) one. */
    public boolean lastSwapHitChained() {
        return lastSwapHitChained;
    }

    /** True within {@code displayTicks} of the last swap-hit swing — drives the brief glyph display. */
    public boolean swapHitGlyphVisible(int currentTick, int displayTicks) {
        // Hidden before any swap-hit swing; the NO_SWAP check also keeps the subtraction below
        // from overflowing.
        if (lastSwapHitSwingTick == NO_SWAP) return false;
        int elapsed = currentTick - lastSwapHitSwingTick;
        // Hidden if currentTick is behind the swing tick. A swing at tick 200 with 5 display ticks
        // shows during ticks 200..204.
        return elapsed >= 0 && elapsed < displayTicks;
    }

    /** {@link #swapHitGlyphVisible(int, int)} at the fixed {@link #GLYPH_DISPLAY_TICKS} (test convenience). */
    public boolean swapHitGlyphVisible(int currentTick) {
        return swapHitGlyphVisible(currentTick, GLYPH_DISPLAY_TICKS);
    }

    /**
     * 0..1 progress across the swap-hit window: 1 at the moment of the last swap, falling to 0 as the
     * window elapses. 0 when no swap has happened.
     */
    public float swapHitPercent(int currentTick, float partialTick, int swapHitTicks) {
        if (lastSwapTick == NO_SWAP) return 0f;
        // partialTick adds the frame's fraction between ticks so the value moves smoothly. With
        // window 5, 2 ticks plus 0.5 gives 1 - 2.5/5 = 0.5.
        float elapsed = (currentTick - lastSwapTick) + partialTick;
        // swapHitTicks from SwapConfig is at least 1, so this does not divide by zero for config
        // values.
        float pct = 1f - (elapsed / swapHitTicks);
        // Clamped both ways: a tick before the swap or a negative partialTick pushes the value
        // above 1, and late ticks push it below 0.
        return pct < 0f ? 0f : (pct > 1f ? 1f : pct);
    }

    /** {@link #swapHitPercent(int, float, int)} at the fixed {@link #DEFAULT_SWAP_HIT_TICKS} (test convenience). */
    public float swapHitPercent(int currentTick, float partialTick) {
        return swapHitPercent(currentTick, partialTick, DEFAULT_SWAP_HIT_TICKS);
    }

    /** A swap-hit actually hit: the next one is consecutive (uses {@link #BASE_SCALE_CHAINED}). */
    public void onSwapHitUse() {
        // prevSwapHitSucceeded makes the next scale chained. swapHitUsedThisWindow lets the chain
        // survive a swap that arrives inside this window.
        prevSwapHitSucceeded = true;
        swapHitUsedThisWindow = true;
    }

    /**
     * A swap-hit swing just fired: sample prevSwapHitSucceeded to latch this swap-hit's chained state
     * (lastSwapHitChained) and start the brief glyph display window.
     */
    public void noteSwapHitSwing(int tickCount) {
        // Samples the flag as it stands at swing time. Calling onSwapHitUse for this hit first
        // would mark this same swing as chained.
        lastSwapHitChained = prevSwapHitSucceeded;
        lastSwapHitSwingTick = tickCount;
    }

    /** Drop the chain back to a normal swap-hit. */
    public void resetSwapHitChain() {
        // Unlike onSwap, this leaves the window tick and the recorded slot and item untouched.
        prevSwapHitSucceeded = false;
        lastSwapHitChained = false;
    }

    public int lastSwapTick() {
        return lastSwapTick;
    }

    public int prevHeldSlot() {
        return prevHeldSlot;
    }

    public Object prevHeldItem() {
        return prevHeldItem;
    }
}
