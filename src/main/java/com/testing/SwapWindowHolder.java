package com.testing;

/** Implemented by players to carry their {@link SwapHitState}. */
public interface SwapWindowHolder {
    /**
     * SwapWindowConfig casts each player to this to reach its per-player state.
     */
    SwapHitState asf$swapHitState();
}
