// Stand-in for the GUI draw list: a screen of 480 by 240 GUI pixels that keeps each draw as a line.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public int guiWidth() {
        return 480;
    }

    public int guiHeight() {
        return 240;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void blitSprite(String sprite, int x, int y, int width, int height) {
        drawn.add(String.format("sprite %s %d,%d %dx%d", sprite, x, y, width, height));
    }
}
