package com.testing.client;

import com.testing.SwapWindowConfig;
import com.testing.client.particle.SwapHitParticleClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.client.player.ClientPreAttackCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public class AttributeSwapFixesClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPreAttackCallback.EVENT.register(this::asf$onPreAttack);
        SwapHitParticleClient.register();
    }

    /**
     * Before an attack click, commits a deferred hotbar selection that lands on a
     * swap-hit eligible slot and notes the swap-hit swing. Never cancels the attack.
     */
    private boolean asf$onPreAttack(Minecraft client, LocalPlayer player, int clickCount) {
        // Only a nonzero click count with a player present does anything. The deferred slot is
        // committed before the eligibility check, so that check sees the newly selected slot.
        if (clickCount != 0 && player != null) {
            SwapDefer.commitIfSwapHit(player);
            if (SwapWindowConfig.swapHitEligible(player)) {
                SwapWindowConfig.noteSwapHitSwing(player);
            }
            // Both paths return false, so the attack always goes ahead.
            return false;
        }
        return false;
    }

}
