package com.testing.client;

import com.testing.SwapHitMasks;
import com.testing.SwapWindowConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.player.Player;

/**
 * The HUD swap-hit indicator: a tiny pixel-art glyph (shared {@link SwapHitMasks}
 * masks) drawn where the attack indicator sits. The normal mask is used for a first
 * swap-hit, the consecutive mask for a chained one.
 */
public final class SwapHitGlyph {

    private SwapHitGlyph() {}

    /** Screen pixels per glyph pixel. */
    private static final int SCALE = 1;

    private static final SwapHitMasks.Mask NORMAL = SwapHitMasks.normal();
    private static final SwapHitMasks.Mask CONSECUTIVE = SwapHitMasks.consecutive();
    /**
     * Both masks are placed using these sizes, so the consecutive mask should match the normal
     * mask's size or it draws off-centre.
     */
    public static final int WIDTH = NORMAL.width() * SCALE;
    public static final int HEIGHT = NORMAL.height() * SCALE;

    /** Filled squares of the glyph matching {@code player}'s chain state, at SCALE. */
    public static void draw(GuiGraphicsExtractor graphics, Player player, int x0, int y0) {
        boolean chained = SwapWindowConfig.lastSwapHitChained(player);
        // The chain state is read at draw time, so the glyph switches as soon as the chain state
        // changes.
        SwapHitMasks.Mask mask = chained ? CONSECUTIVE : NORMAL;
        int color = mask.color();
        for (int row = 0; row < mask.height(); row++) {
            for (int col = 0; col < mask.width(); col++) {
                if (mask.filled(col, row)) {
                    int sx = x0 + col * SCALE;
                    int sy = y0 + row * SCALE;
                    // Each filled cell becomes a SCALE by SCALE square. With SCALE 1, cell (col 3,
                    // row 2) fills (x0+3, y0+2) to (x0+4, y0+3).
                    graphics.fill(sx, sy, sx + SCALE, sy + SCALE, color);
                }
            }
        }
    }
}
