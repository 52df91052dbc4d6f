/*
 * Starts a game and checks that the /asf command lists the default window, and that swapping to
 * the axe and then attacking scales the axe's damage.
 */
package com.testing;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void modLoadsAndSwapThenAttackIsASwapHit() throws Exception {
        Game game = Game.start();
        assertTrue(game.type("/asf list").contains("swap_hit_ticks = 5"));
        // The axe (1 + 8 attack damage) at the swap-hit scale 0.75.
        assertTrue(game.type("key 2 attack").contains("hit side=S item=minecraft:iron_axe full-strength=true damage=6.75"));
    }
}
