/*
 * Drives a started game through typed lines and checks its printed output: hotbar selection
 * reaching the server, whether the slot change or the attack or use comes first, the HUD's attack
 * indicator and glyph fills, the particles' colour and sprite, and the data generator run. Each
 * test starts its own game with the default config.
 */
package com.testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ClientTest {
    private static final String CROSSHAIR_GLYPH = "fill 239,135 240,136 #FFFFD84A";

    private static boolean before(String out, String first, String second) {
        // The contains check is needed because indexOf gives -1 for a missing first string, which
        // would sort before any second string that is found. A missing second string gives -1, so
        // the result is false.
        return out.contains(first) && out.indexOf(first) < out.indexOf(second);
    }

    @Test
    void hotbarKeyAloneSelectsOnBothSidesByTheEndOfTheTick() throws Exception {
        Game game = Game.start();
        // Key 3 lands on slot 2, because keys count from 1 and slots from 0.
        assertTrue(game.type("key 3").contains("server selected slot 2: 1 minecraft:iron_sword\n"));
        assertEquals(2, game.main.client.player.getInventory().getSelectedSlot());
    }

    @Test
    void keyWithAttackOrUseCommitsFirstOnlyWhenEligible() throws Exception {
        assertTrue(before(Game.start().type("key 2 attack"), "server selected slot 1", "hit side=S item=minecraft:iron_axe"));
        // For key 6 the hit still uses the sword, and slot 5 reaches the server only afterwards.
        // This is the reverse of the order for key 2.
        assertTrue(before(Game.start().type("key 6 attack"), "hit side=S item=minecraft:iron_sword", "server selected slot 5"));
        assertTrue(before(Game.start().type("key 2 use"), "server selected slot 1", "use side=C item=1 minecraft:iron_axe"));
        assertTrue(before(Game.start().type("key 6 use"), "use side=C item=1 minecraft:iron_sword", "server selected slot 5"));
    }

    @Test
    void hudShowsSwapHitProgressThenTheGlyph() throws Exception {
        Game game = Game.start();
        game.type("tick 30");
        assertFalse(game.type("hud").contains("attack_indicator"));
        game.type("key 2 attack");
        String hud = game.type("hud");
        assertTrue(hud.contains("sprite crosshair_attack_indicator_progress 232,129 13x4"));
        assertTrue(hud.contains(CROSSHAIR_GLYPH));
        game.type("tick 3");
        assertTrue(game.type("hud").contains(CROSSHAIR_GLYPH));
        game.type("tick 1");
        assertFalse(game.type("hud").contains("fill"));
    }

    @Test
    void glyphPlacementAndMask() throws Exception {
        Game game = Game.start();
        game.type("key 2 attack", "option camera third_person_back");
        assertFalse(game.type("hud").contains("fill"));
        game.type("option camera first_person", "option attackIndicator hotbar");
        String hud = game.type("hud");
        assertTrue(hud.contains("sprite hotbar_attack_indicator_progress 337,223 18x15"));
        assertTrue(hud.contains("fill 345,227 346,228 #FFFFD84A") && !hud.contains(CROSSHAIR_GLYPH));
        game.type("option mainArm left", "key 1 attack");
        hud = game.type("hud");
        assertTrue(hud.contains("sprite hotbar_attack_indicator_progress 127,"));
        // CONSECUTIVE has 10 '#' cells, 2 in each of its 5 rows, so 10 fills carry its colour.
        // split yields one more piece than there are matches, as long as text follows the last
        // match.
        assertEquals(10, hud.split("#FFFF5A36").length - 1);
        assertTrue(hud.contains("fill 134,227 135,228 #FFFF5A36"));
    }

    @Test
    void swapHitParticlesAreBuiltByTheProvidersInTheMaskColours() throws Exception {
        String out = Game.start().type("key 2 attack", "key 1 attack");
        // The particle colours are the mask colours without their alpha byte, so 0xFFFFD84A gives
        // #FFD84A.
        assertTrue(out.contains("attribute-swap-fixes:swap_hit x9 at 2.00,64.975,0.00 colour #FFD84A sprite attribute-swap-fixes:swap_hit\n"));
        assertTrue(out.contains("x18 at 2.00,64.975,0.00 colour #FF5A36 sprite attribute-swap-fixes:swap_hit_consecutive\n"));
    }

    @Test
    void dataGenerationRunsAndWritesNothing() throws Exception {
        assertEquals("datagen ran com.testing.client.AttributeSwapFixesDataGenerator\ndatagen: 0 files written\n",
                Game.start().type("datagen"));
    }
}
