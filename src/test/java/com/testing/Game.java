package com.testing;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/**
 * The stand-in game as its start joins it, in this JVM (surefire's agent applied the mixins), in one
 * temporary game folder; each call returns what the game and the mod printed.
 */
final class Game {
    static final Path CONFIG;
    static final String DEFAULTS = "{\"enabled\": true, \"swap_hit_ticks\": 5}";

    static {
        try {
            Path dir = Files.createTempDirectory("asf-game");
            System.setProperty("game.dir", dir.toString());
            CONFIG = dir.resolve("config/attribute-swap-fixes.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    final Main main;
    final String startOutput;

    private Game() {
        Main[] started = new Main[1];
        startOutput = capture(() -> started[0] = new Main());
        main = started[0];
    }

    /** A game started with the default config. */
    static Game start() throws IOException {
        return start(DEFAULTS);
    }

    /** A game started over this config file content, or with no file when null. */
    static Game start(String config) throws IOException {
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, config);
        }
        return new Game();
    }

    String type(String... lines) {
        return capture(() -> {
            for (String line : lines) main.type(line);
        });
    }

    private interface Action {
        void run() throws IOException;
    }

    private static String capture(Action action) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream both = new PrintStream(buffer, true);
        System.setOut(both);
        System.setErr(both);
        try {
            action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }
}
