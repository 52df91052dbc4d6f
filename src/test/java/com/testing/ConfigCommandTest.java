/*
 * Tests the config file and the /asf command through started games: which values load, how bad
 * ones are repaired and written back to disk, and the replies of list, get, set, enable and
 * disable. It also checks which commands reach the server log, the error replies and the op
 * requirement. file() reads the saved config with all whitespace removed, so each expectation is
 * compact JSON.
 */
package com.testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigCommandTest {
    /** A start over this file, after a start with defaults, so no earlier test's values linger. */
    private static Game startOver(String config) throws Exception {
        Game.start();
        return Game.start(config);
    }

    private static String file() throws Exception {
        // Stripping whitespace would also remove any spaces inside string values, which does no
        // harm here because no saved value contains one.
        return Files.readString(Game.CONFIG).replaceAll("\\s", "");
    }

    @Test
    void savedValuesAreLoadedAtStart() throws Exception {
        Game game = startOver("{\"enabled\": false, \"swap_hit_ticks\": 12}");
        assertEquals("[chat] enabled = false\n[chat] swap_hit_ticks = 12\n",
                game.type("/asf get enabled", "/asf get swap_hit_ticks"));
    }

    @Test
    void loadErrorPaths() throws Exception {
        Game.start(null);
        // With no file at start, the defaults are written out.
        assertEquals("{\"enabled\":true,\"swap_hit_ticks\":5}", file());
        // Fraction truncated, wrong type skipped, unknown key dropped on the rewrite.
        Game game = startOver("{\"enabled\": \"yes\", \"swap_hit_ticks\": 2.7, \"junk\": 1}");
        assertTrue(game.type("/asf list").contains("enabled = true"));
        assertEquals("{\"enabled\":true,\"swap_hit_ticks\":2}", file());
        // 0.5 truncates to 0, which is below the minimum, so it is raised to 1; 900 is lowered to
        // the maximum, 200.
        assertTrue(startOver("{\"swap_hit_ticks\": 0.5}").type("/asf get swap_hit_ticks").contains("= 1"));
        assertTrue(startOver("{\"swap_hit_ticks\": 900}").type("/asf get swap_hit_ticks").contains("= 200"));
        for (String broken : new String[] {"[1, 2]", "not json {"}) {
            game = startOver(broken);
            // A JSON array and unparsable text both log a warning and leave the defaults on disk.
            assertTrue(game.startOutput.contains("WARN attribute-swap-fixes - Failed to read config"), broken);
            assertEquals("{\"enabled\":true,\"swap_hit_ticks\":5}", file(), broken);
        }
    }

    @Test
    void listShowsEachOptionWithDescriptionAndRange() throws Exception {
        String list = Game.start().type("/asf list");
        assertTrue(list.contains("\n  enabled = true  (Master on/off switch for the swap-hit feature.)\n"));
        assertTrue(list.contains("\n  swap_hit_ticks = 5  [1..200]  (Length of the swap-hit window"));
        // list replies only to the player; unlike disable, it writes nothing to the server log.
        assertFalse(list.contains("[server log]"));
    }

    @Test
    void getRepliesWithoutBroadcast() throws Exception {
        assertEquals("[chat] swap_hit_ticks = 5\n", Game.start().type("/asf get swap_hit_ticks"));
    }

    @Test
    void disableAndEnableBroadcastAndPersist() throws Exception {
        Game game = Game.start();
        assertEquals("[chat] Set enabled = false\n[server log] [Player: Set enabled = false]\n",
                game.type("/asf disable enabled"));
        assertEquals("{\"enabled\":false,\"swap_hit_ticks\":5}", file());
        assertTrue(game.type("/asf enable enabled", "/asf get enabled").endsWith("[chat] enabled = true\n"));
    }

    @Test
    void setPersistsAcrossRestart() throws Exception {
        Game game = Game.start();
        assertTrue(game.type("/asf set swap_hit_ticks 7").contains("[server log] [Player: Set swap_hit_ticks = 7]"));
        // Booleans are accepted in any case, as False shows, while yes is rejected in
        // commandErrorPaths.
        assertTrue(game.type("/asf set enabled False").contains("Set enabled = false"));
        // A restart over the file just written reads 7 back, which shows that set saved it.
        assertEquals("[chat] swap_hit_ticks = 7\n", Game.start(Files.readString(Game.CONFIG)).type("/asf get swap_hit_ticks"));
    }

    @Test
    void commandErrorPaths() throws Exception {
        Game game = Game.start();
        assertEquals("[chat error] Unknown config: nope\n", game.type("/asf get nope"));
        assertEquals("[chat error] 'swap_hit_ticks' is not a toggle; use /asf set swap_hit_ticks <int>\n",
                game.type("/asf enable swap_hit_ticks"));
        assertEquals("[chat error] Unknown config: nope\n", game.type("/asf disable nope"));
        assertEquals("[chat error] Expected true or false for enabled, got: yes\n", game.type("/asf set enabled yes"));
        assertTrue(game.type("/asf set swap_hit_ticks 500").startsWith("[chat] Set swap_hit_ticks = 200 (clamped to 1..200)\n"));
        // 3000000000 exceeds the int maximum of 2147483647, so it is rejected rather than clamped
        // like 500.
        assertEquals("[chat error] Expected an integer for swap_hit_ticks, got: 3000000000\n",
                game.type("/asf set swap_hit_ticks 3000000000"));
        assertEquals("[chat error] Unknown config: nope\n", game.type("/asf set nope 1"));
        // Only the clamped 500 changed the file; each rejected command left it as it was.
        assertEquals("{\"enabled\":true,\"swap_hit_ticks\":200}", file());
    }

    @Test
    void gameMasterRequirementAndSuggestions() throws Exception {
        Game game = Game.start();
        assertEquals("suggestions: [enabled, swap_hit_ticks]\n", game.type("complete /asf get "));
        // enable suggests only the boolean option.
        assertEquals("suggestions: [enabled]\n", game.type("complete /asf enable "));
        game.type("deop");
        for (String command : new String[] {"/asf list", "/asf disable enabled"}) {
            // After deop both commands parse as unknown, so the op requirement hides the nodes
            // rather than failing with a permission message.
            assertTrue(game.type(command).startsWith("[chat error] Unknown or incomplete command"), command);
        }
        assertEquals("suggestions: []\n", game.type("complete /asf get "));
        // Nothing run after deop changed the file.
        assertEquals("{\"enabled\":true,\"swap_hit_ticks\":5}", file());
    }
}
