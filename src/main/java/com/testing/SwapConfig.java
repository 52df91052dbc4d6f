package com.testing;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;

import net.fabricmc.loader.api.FabricLoader;

/**
 * File-backed, strongly-typed config for the mod.
 *
 * <p>Booleans and bounded integers live side by side under one {@link #get() singleton}. Add a new
 * setting by appending an {@code XxxOption} enum entry (with its default + description) — the file,
 * the seeding, the read/write and the command's list/get/set/enable/disable all pick it up automatically.
 *
 * <h3>File</h3>
 * {@code attribute-swap-fixes.json} under the Fabric config dir. Boolean keys are {@code enabled};
 * integer keys are {@code swap_hit_ticks}; other keys are ignored (and dropped on the next rewrite).
 * Written as pretty-printed JSON by {@link #save()}.
 *
 * <h3>Seeding</h3>
 * {@link #load()} writes the defaults when the file doesn't exist, so a fresh install has a
 * discoverable config right away. Missing keys are left at their in-code defaults and re-saved.
 *
 * <h3>Runtime API</h3>
 * <pre>{@code
 *   SwapConfig.get().load();
 *   boolean on = SwapConfig.get().value(BoolOption.ENABLED);
 *   int window = SwapConfig.get().value(IntOption.SWAP_HIT_TICKS);
 *   SwapConfig.get().set(BoolOption.ENABLED, false);     // persists immediately
 * }</pre>
 */
public final class SwapConfig {

    private static final String FILE_NAME = "attribute-swap-fixes.json";

    /** Toggleable booleans. Add new ones here (default + description) — getters/setters/file IO follow. */
    public enum BoolOption {
        /**
         * The key is both the JSON property name and the command argument; renaming it orphans the
         * stored value, which the next save then drops.
         */
        ENABLED("enabled", "Master on/off switch for the swap-hit feature.", true);

        public final String key;
        public final String description;
        public final boolean defaultValue;

        BoolOption(String key, String description, boolean defaultValue) {
            this.key = key;
            this.description = description;
            this.defaultValue = defaultValue;
        }

        /**
         * Linear scan over a few entries; returns null for an unknown key, which callers use to
         * try the other enum or to report an unknown config.
         */
        public static BoolOption byKey(String key) {
            for (BoolOption o : values()) if (o.key.equals(key)) return o;
            return null;
        }
    }

    /** Bounded integers. {@code min}/{@code max} clamp on set/load. */
    public enum IntOption {
        /**
         * Default 5, range 1..200 (200 ticks = 10s). The minimum of 1 keeps the window non-empty,
         * because eligibility needs ticksSinceSwap < window.
         */
        SWAP_HIT_TICKS("swap_hit_ticks", "Length of the swap-hit window, in ticks (20 = 1s).",
                SwapHitState.DEFAULT_SWAP_HIT_TICKS, 1, 200);

        public final String key;
        public final String description;
        public final int defaultValue;
        public final int min;
        public final int max;

        IntOption(String key, String description, int defaultValue, int min, int max) {
            this.key = key;
            this.description = description;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        /**
         * Math.clamp throws if min > max, so every entry needs min <= max. With 1..200, clamp(0)
         * gives 1 and clamp(500) gives 200.
         */
        public int clamp(int v) { return Math.clamp(v, min, max); }

        public static IntOption byKey(String key) {
            for (IntOption o : values()) if (o.key.equals(key)) return o;
            return null;
        }
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final SwapConfig INSTANCE = new SwapConfig();

    /**
     * Both maps get an entry for every option in the constructor, so the getOrDefault fallbacks
     * below only apply if an entry is missing.
     */
    private final EnumMap<BoolOption, Boolean> bools = new EnumMap<>(BoolOption.class);
    private final EnumMap<IntOption, Integer> ints = new EnumMap<>(IntOption.class);
    private Path file;   // resolved lazily on first use

    private SwapConfig() {
        for (BoolOption o : BoolOption.values()) bools.put(o, o.defaultValue);
        for (IntOption o : IntOption.values()) ints.put(o, o.defaultValue);
    }

    public static SwapConfig get() { return INSTANCE; }

    /** Current value of a boolean (defaults to {@link BoolOption#defaultValue}). */
    public boolean value(BoolOption option) { return bools.getOrDefault(option, option.defaultValue); }

    /** Current value of an integer (defaults to {@link IntOption#defaultValue}). */
    public int value(IntOption option) { return ints.getOrDefault(option, option.defaultValue); }

    /** Set a boolean in memory and persist immediately. */
    public void set(BoolOption option, boolean value) {
        bools.put(option, value);
        save();
    }

    /** Set an integer in memory (clamped to its range) and persist immediately. */
    public void set(IntOption option, int value) {
        ints.put(option, option.clamp(value));
        save();
    }

    private Path file() {
        if (file == null) file = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        return file;
    }

    /**
     * Load config files and memory-cache it. If the file is missing, it will create it with default values.
     */
    public void load() {
        Path path = file();
        if (Files.exists(path)) {
            try (Reader r = Files.newBufferedReader(path)) {
                // A root that is not an object, such as a bare array, throws here; the catch below
                // turns that into a warning.
                JsonObject obj = JsonParser.parseReader(r).getAsJsonObject();
                for (BoolOption o : BoolOption.values()) {
                    JsonPrimitive p = primitive(obj, o.key);
                    // A wrong-typed value, for example "enabled": "yes", is skipped and the
                    // previous value stays.
                    if (p != null && p.isBoolean()) bools.put(o, p.getAsBoolean());
                }
                for (IntOption o : IntOption.values()) {
                    JsonPrimitive p = primitive(obj, o.key);
                    // getAsInt truncates fractions before clamping: 2.7 becomes 2, and 0.5 becomes
                    // 0 and is then clamped up to 1.
                    if (p != null && p.isNumber()) ints.put(o, o.clamp(p.getAsInt()));
                }
            } catch (Exception e) {
                AttributeSwapFixes.LOGGER.warn("Failed to read config {}; using defaults", path, e);
            }
        }
        // Always rewrites the file: this seeds a missing file, adds missing keys and drops unknown
        // ones.
        save();
    }

    /**
     * Null for an absent key, JSON null, objects and arrays, so callers only have to check the
     * primitive kind.
     */
    private static JsonPrimitive primitive(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        return (e != null && e.isJsonPrimitive()) ? e.getAsJsonPrimitive() : null;
    }

    /** Write the current values to the config file. */
    public void save() {
        Path path = file();
        JsonObject obj = new JsonObject();
        // Built from value(), so every option is written, including ones never set.
        for (BoolOption o : BoolOption.values()) obj.addProperty(o.key, value(o));
        for (IntOption o : IntOption.values()) obj.addProperty(o.key, value(o));
        try {
            // Creates the config directory if it is absent, so a first save on a fresh install
            // still succeeds.
            Files.createDirectories(path.getParent());
            try (Writer w = Files.newBufferedWriter(path)) {
                GSON.toJson(obj, w);
            }
        } catch (IOException e) {
            AttributeSwapFixes.LOGGER.error("Failed to write config {}", path, e);
        }
    }

}
