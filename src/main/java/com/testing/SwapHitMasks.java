package com.testing;

/**
 * The two pixel-art swap-hit masks, one size: a single chevron for a first swap-hit and a double one for a
 * chained swap-hit. The HUD glyph draws them and the particles take their colour.
 */
public final class SwapHitMasks {
    private SwapHitMasks() {}

    private static final Mask NORMAL = new Mask(0xFFFFD84A,
            "..#....",
            "...#...",
            "....#..",
            "...#...",
            "..#....");
    private static final Mask CONSECUTIVE = new Mask(0xFFFF5A36,
            ".#..#..",
            "..#..#.",
            "...#..#",
            "..#..#.",
            ".#..#..");

    public static Mask normal() { return NORMAL; }

    public static Mask consecutive() { return CONSECUTIVE; }

    /** Rows of '#' (filled) and '.' cells; {@code color} is ARGB. */
    public record Mask(int color, String... rows) {
        public int width() { return rows[0].length(); }

        public int height() { return rows.length; }

        public boolean filled(int col, int row) { return rows[row].charAt(col) == '#'; }

        /** The glyph's colour, for the particles. */
        public int particleColor() { return color; }
    }
}
