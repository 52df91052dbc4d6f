package com.testing.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.testing.SwapWindowConfig;
import com.testing.client.SwapHitGlyph;

import net.minecraft.client.AttackIndicatorStatus;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes the HUD attack indicator reflect the swap-hit window: while a swap-hit is
 * eligible the meter shows the swap-hit progress instead of the attack strength, and
 * a small {@link SwapHitGlyph} is drawn on the crosshair or hotbar indicator.
 */
@Mixin(Hud.class)
public abstract class HudAttackIndicatorMixin {

    /** Gap in pixels between the crosshair attack bar and the glyph. */
    private static final int SWAP_HIT_TYPE_GAP = 2;

    /**
     * Replaces the attack strength read by both the crosshair and the hotbar indicator
     * with the swap-hit progress while a swap-hit is eligible.
     */
    @ModifyExpressionValue(
            method = {"extractCrosshair", "extractItemHotbar"},
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/player/LocalPlayer;getAttackStrengthScale(F)F"))
    private float asf$swapHitDrainsAttackIndicator(float original) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null || !SwapWindowConfig.swapHitEligible(player)) {
            return original; // no window → vanilla attack-speed strength
        }
        // The partial tick moves the progress smoothly between game ticks instead of jumping once
        // per tick.
        float pt = Minecraft.getInstance().getDeltaTracker().getGameTimeDeltaPartialTick(true);
        // Kept just below full so the indicator never shows the full-charge state.
        return Math.min(SwapWindowConfig.swapHitPercent(player, pt), 0.999f);
    }

    @Inject(method = "extractCrosshair", at = @At("TAIL"))
    private void asf$swapHitTypeUnderCrosshair(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || !SwapWindowConfig.swapHitGlyphVisible(player)) return;

        Options options = mc.options;
        // The glyph is drawn only in first person with the CROSSHAIR indicator, the same
        // conditions under which the crosshair bar is shown.
        if (!options.getCameraType().isFirstPerson()
                || options.attackIndicator().get() != AttackIndicatorStatus.CROSSHAIR) return;

        // For a GUI height of 240: centreY is 113, barTop is 129, and y0 is 129 + 4 + 2 = 135. The
        // +4 steps past the bar.
        int centreY = graphics.guiHeight() / 2 - 7;
        int barTop = centreY + 16;                            // crosshair attack bar top
        int x0 = graphics.guiWidth() / 2 - SwapHitGlyph.WIDTH / 2;   // centred horizontally
        int y0 = barTop + 4 + SWAP_HIT_TYPE_GAP;              // below the bar
        SwapHitGlyph.draw(graphics, player, x0, y0);
    }

    /** The hotbar attack-indicator counterpart of {@link #asf$swapHitTypeUnderCrosshair}. */
    @Inject(method = "extractItemHotbar", at = @At("TAIL"))
    private void asf$swapHitTypeOnHotbarIndicator(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || !SwapWindowConfig.swapHitGlyphVisible(player)) return;
        if (mc.options.attackIndicator().get() != AttackIndicatorStatus.HOTBAR) return;

        int screenCenter = graphics.guiWidth() / 2;
        // The hotbar indicator sits on the off-hand side of the hotbar.
        boolean leftHanded = player.getMainArm().getOpposite() == HumanoidArm.RIGHT;
        // 91 is half the 182-pixel hotbar. For a GUI width of 480 the indicator sits at x 127 on
        // the left or x 337 on the right.
        int indicatorX = leftHanded ? screenCenter - 91 - 22
                                   : screenCenter + 91 + 6;
        int indicatorY = graphics.guiHeight() - 20;
        // The indicator is taken as 18 pixels square, so +9 is its centre. For a GUI height of
        // 240, indicatorY is 220 and iconCenterY is 229.
        int iconCenterY = indicatorY + 9;
        int x0 = indicatorX + 9 - SwapHitGlyph.WIDTH / 2;     // centred on the indicator
        int y0 = iconCenterY - SwapHitGlyph.HEIGHT / 2;       // centred on the indicator
        SwapHitGlyph.draw(graphics, player, x0, y0);
    }
}
