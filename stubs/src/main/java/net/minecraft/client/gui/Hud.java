// Stand-in for the HUD: the crosshair with its attack indicator bar, and the hotbar with its attack indicator.
package net.minecraft.client.gui;

import net.minecraft.client.AttackIndicatorStatus;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.HumanoidArm;

public class Hud {
    private final Minecraft minecraft;

    public Hud(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void extract(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        extractItemHotbar(graphics, deltaTracker);
        extractCrosshair(graphics, deltaTracker);
    }

    public void extractCrosshair(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (minecraft.options.getCameraType().isFirstPerson()) {
            int x = graphics.guiWidth() / 2 - 7;
            int y = graphics.guiHeight() / 2 - 7;
            graphics.blitSprite("crosshair", x, y, 15, 15);
            if (minecraft.options.attackIndicator().get() == AttackIndicatorStatus.CROSSHAIR) {
                LocalPlayer player = minecraft.player;
                float strength = player.getAttackStrengthScale(deltaTracker.getGameTimeDeltaPartialTick(true));
                if (strength < 1f) {
                    // Unlike the game, no background sprite is drawn under this bar, and full
                    // strength draws nothing instead of a full-charge sprite when an entity is
                    // targeted.
                    graphics.blitSprite("crosshair_attack_indicator_progress", x - 1, y + 16, (int) (strength * 17f), 4);
                }
            }
        }
    }

    public void extractItemHotbar(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        LocalPlayer player = minecraft.player;
        int center = graphics.guiWidth() / 2;
        int bottom = graphics.guiHeight();
        // Only the selection frame is drawn here, not the hotbar background or its items.
        graphics.blitSprite("hotbar_selection", center - 92 + player.getInventory().getSelectedSlot() * 20, bottom - 23, 24, 23);
        if (minecraft.options.attackIndicator().get() == AttackIndicatorStatus.HOTBAR) {
            float strength = player.getAttackStrengthScale(deltaTracker.getGameTimeDeltaPartialTick(true));
            if (strength < 1f) {
                // Beside the hotbar on the main-hand side, away from the off-hand slot.
                int x = player.getMainArm().getOpposite() == HumanoidArm.RIGHT ? center - 91 - 22 : center + 91 + 6;
                int height = (int) (strength * 19f);
                graphics.blitSprite("hotbar_attack_indicator_progress", x, bottom - 20 + 18 - height, 18, height);
            }
        }
    }
}
