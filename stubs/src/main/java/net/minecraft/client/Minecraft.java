// Stand-in for the game client: the local player in its level, options, HUD and particle engine, and each
// tick's keybind pass (hotbar keys, then the pre-attack callback and attacks, then item use).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.client.player.ClientPreAttackCallback;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final ClientLevel level = new ClientLevel();
    public LocalPlayer player = new LocalPlayer(level);
    public final LivingEntity target;
    public final Hud gui = new Hud(this);
    public final ParticleEngine particleEngine = new ParticleEngine(level);
    private final DeltaTracker deltaTracker = runsNormally -> 0f;
    private final MinecraftServer server;
    private int carriedIndex;

    /** This tick's key presses: hotbar slots in order, attack clicks, use clicks. */
    public final List<Integer> hotbarKeys = new ArrayList<>();
    public int attackClicks;
    public int useClicks;

    public Minecraft(MinecraftServer server) {
        instance = this;
        this.server = server;
        this.target = new LivingEntity(level, 2, 64, 0, 1.95f, MinecraftServer.TARGET_HEALTH);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public DeltaTracker getDeltaTracker() {
        return deltaTracker;
    }

    public void tick() {
        handleKeybinds();
        sendCarriedItem();
        player.tick();
    }

    private void handleKeybinds() {
        for (int slot : hotbarKeys) player.getInventory().setSelectedSlot(slot);
        hotbarKeys.clear();
        int clicks = attackClicks;
        attackClicks = 0;
        if (clicks > 0 && !ClientPreAttackCallback.EVENT.invoker().onClientPlayerPreAttack(this, player, clicks)) {
            for (int i = 0; i < clicks; i++) startAttack();
        }
        for (; useClicks > 0; useClicks--) startUseItem();
    }

    private void startAttack() {
        sendCarriedItem();
        player.attack(target);
        server.handleAttack();
    }

    private void startUseItem() {
        sendCarriedItem();
        System.out.println("use side=C item=" + player.getMainHandItem());
        server.handleUseItem();
    }

    /** Sends the selected slot to the server when it changed. */
    private void sendCarriedItem() {
        int slot = player.getInventory().getSelectedSlot();
        if (slot != carriedIndex) {
            carriedIndex = slot;
            server.handleSetCarriedItem(slot);
        }
    }
}
