/*
 * Unit tests on SwapHitState alone, passing tick numbers, slots, items and a window or display
 * length of 5 directly. They cover the window's bounds, eligibility, the merging of same-tick
 * swaps, the chain, glyph visibility and the falling percent.
 */
package com.testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SwapHitStateTest {
    @Test
    void windowIsHalfOpenAndClosedBeforeAnySwap() {
        SwapHitState state = new SwapHitState();
        assertFalse(state.inTimeWindow(0, 200));
        state.onSwap(100, 0, "sword", 5);
        assertTrue(state.swapHitEligible(104, 1, "axe", 5));
        // A swap at 100 with length 5 is eligible on ticks 100 to 104; tick 105 is past the end.
        assertFalse(state.swapHitEligible(105, 1, "axe", 5));
    }

    @Test
    void eligibilityNeedsAnotherSlotAndAnotherItem() {
        SwapHitState state = new SwapHitState();
        state.onSwap(100, 0, "sword", 5);
        assertFalse(state.swapHitEligible(100, 0, "axe", 5));
        assertFalse(state.swapHitEligible(100, 1, "sword", 5));
        assertFalse(state.swapHitEligible(100, 1, null, 5));
    }

    @Test
    void repeatedSwapsInOneTickKeepTheFirstSlotAndItem() {
        SwapHitState state = new SwapHitState();
        state.onSwap(100, 0, "sword", 5);
        state.onSwap(100, 0, "axe", 5);
        assertEquals("sword", state.prevHeldItem());
        // A swap from another slot in the same tick is a new swap.
        state.onSwap(100, 1, "axe", 5);
        assertEquals(1, state.prevHeldSlot());
    }

    @Test
    void chainSurvivesOnlyASwapInsideAUsedWindow() {
        SwapHitState state = new SwapHitState();
        state.onSwap(100, 0, "sword", 5);
        state.onSwapHitUse();
        state.onSwap(104, 1, "axe", 5);
        assertEquals(SwapHitState.BASE_SCALE_CHAINED, state.swapHitBaseScale());
        // This window is unused, so the next swap breaks the chain.
        state.onSwap(105, 0, "sword", 5);
        assertEquals(SwapHitState.BASE_SCALE, state.swapHitBaseScale());
        state.onSwapHitUse();
        state.onSwap(110, 1, "axe", 5);
        // The window opened at 105 covers ticks 105 to 109, so the swap at 110 falls outside it,
        // and the used window does not count as succeeded.
        assertFalse(state.prevSwapHitSucceeded());
    }

    @Test
    void glyphShowsForItsDisplayTicksAfterASwing() {
        SwapHitState state = new SwapHitState();
        assertFalse(state.swapHitGlyphVisible(0, 5));
        state.onSwapHitUse();
        state.noteSwapHitSwing(200);
        assertTrue(state.lastSwapHitChained());
        assertTrue(state.swapHitGlyphVisible(204, 5));
        assertFalse(state.swapHitGlyphVisible(205, 5));
        // A swing at 200 shows the glyph on ticks 200 to 204; tick 199 is before the swing.
        assertFalse(state.swapHitGlyphVisible(199, 5));
    }

    @Test
    void percentFallsAcrossTheWindowAndIsClamped() {
        SwapHitState state = new SwapHitState();
        assertEquals(0f, state.swapHitPercent(100, 0f, 5));
        state.onSwap(100, 0, "sword", 5);
        assertEquals(0.5f, state.swapHitPercent(102, 0.5f, 5));
        assertEquals(1f, state.swapHitPercent(99, 0f, 5));
        // The values fit a fall from 1 at the swap tick to 0 at the window's end. Two ticks plus a
        // 0.5 partial tick is half of 5, giving 0.5. Tick 99, before the swap, clamps to 1, and
        // tick 110, past the end, clamps to 0.
        assertEquals(0f, state.swapHitPercent(110, 0f, 5));
    }
}
