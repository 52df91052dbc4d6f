/*
 * Plays whole games to check which attacks print swap-hit hits and particles. It covers the plain
 * and chained particle lines, the damage dealt, the window length and the spear's charge gate.
 * fresh gives a player who has charged for 30 ticks before the lines are typed.
 */
package com.testing;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SwapHitTest {
    private static final String SWAP_HIT = "particles attribute-swap-fixes:swap_hit x9 at 2.00,64.975,0.00";
    private static final String CHAINED = "particles attribute-swap-fixes:swap_hit_consecutive x18 at 2.00,64.975,0.00";

    /** What the line prints in a fresh game whose player has charged for 30 ticks. */
    private static String fresh(String... lines) throws Exception {
        Game game = Game.start();
        game.type("tick 30");
        return game.type(lines);
    }

    @Test
    void swapHitsChainUntilAnAttackOrALateSwapBreaksIt() throws Exception {
        Game game = Game.start();
        assertTrue(game.type("key 2 attack").contains("damage=6.75"));
        String chained = game.type("key 1 attack");
        // Going straight back to the sword chains: 3.00 is half of the 6.00 sword damage implied
        // by 4.50 at the 0.75 scale.
        assertTrue(chained.contains("item=minecraft:iron_sword full-strength=true damage=3.00") && chained.contains(CHAINED));
        game.type("tick 5");
        assertTrue(game.type("attack").contains("full-strength=false"));
        String after = game.type("key 2 attack");
        assertTrue(after.contains("damage=6.75") && after.contains(SWAP_HIT));
        game.type("tick 5");
        // After 5 idle ticks, swapping back gives the unchained 4.50 again.
        assertTrue(game.type("key 1 attack").contains("damage=4.50"));
    }

    @Test
    void attacksThatAreNotSwapHits() throws Exception {
        assertTrue(fresh("key 2", "tick 3", "attack").contains(SWAP_HIT));
        // The window opened by key 2 still admits an attack after 3 ticks, but not after 4.
        assertFalse(fresh("key 2", "tick 4", "attack").contains(SWAP_HIT));
        assertFalse(fresh("key 2 key 1 attack").contains(SWAP_HIT));
        // Slot 2 holds another iron sword, so the held item has not changed.
        assertFalse(fresh("key 3 attack").contains(SWAP_HIT));
        assertFalse(fresh("key 6 attack").contains(SWAP_HIT));
        assertFalse(fresh("/asf disable enabled", "key 2 attack").contains(SWAP_HIT));
        assertTrue(fresh("key 4 attack").contains("item=minecraft:iron_sword full-strength=true damage=4.50"));
    }

    @Test
    void gatesWhileEligible() throws Exception {
        // The charge-gated spear strikes uncharged while eligible, at full strength inside attack.
        Game game = Game.start();
        assertTrue(game.type("key 5 attack").contains("hit side=S item=minecraft:iron_spear full-strength=true damage=3.00"));
        // The cooldown was held for the whole window, so the spear is still uncharged after it.
        game.type("tick 20", "key 1", "key 5", "tick 5");
        assertTrue(game.type("attack").contains("attack refused side=S item=minecraft:iron_spear: not charged"));
    }

    @Test
    void windowLengthFollowsTheConfig() throws Exception {
        // With a 20-tick window an attack 10 ticks later still counts, while the default window
        // has closed by tick 4.
        assertTrue(fresh("/asf set swap_hit_ticks 20", "key 2", "tick 10", "attack").contains(SWAP_HIT));
    }
}
