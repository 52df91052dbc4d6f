// Stand-in for the game's start: runs the mod's main and client entrypoints through the loader stand-in,
// starts the integrated server and the client, then reads typed lines (see the README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.AttackIndicatorStatus;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Unlike the game's Main, which parses launch arguments and opens the client window, this one runs
 * the main and client entrypoints itself (the Fabric loader does that in the game) and then plays
 * the game from lines typed on standard input.
 */
public final class Main {
    public final MinecraftServer server;
    public final Minecraft client;

    public Main() {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        server = new MinecraftServer();
        client = new Minecraft(server);
        fillHotbar(server.player.getInventory());
        fillHotbar(client.player.getInventory());
        for (int slot = 0; slot < Inventory.SELECTION_SIZE; slot++) {
            System.out.println("hotbar key " + (slot + 1) + ": " + client.player.getInventory().getItem(slot));
        }
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) game.type(line);
    }

    /** Two different weapons, an identical copy of one, the same item with a custom name, a charge-gated weapon. */
    private static void fillHotbar(Inventory inventory) {
        inventory.setItem(0, new ItemStack(Items.IRON_SWORD, 1, null));
        inventory.setItem(1, new ItemStack(Items.IRON_AXE, 1, null));
        inventory.setItem(2, new ItemStack(Items.IRON_SWORD, 1, null));
        inventory.setItem(3, new ItemStack(Items.IRON_SWORD, 1, "Blade"));
        inventory.setItem(4, new ItemStack(Items.IRON_SPEAR, 1, null));
    }

    public void type(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick();
                }
                case "hud" -> {
                    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                    client.gui.extract(graphics, client.getDeltaTracker());
                    graphics.drawn.forEach(System.out::println);
                }
                case "option" -> option(words[1], words[2].toUpperCase(Locale.ROOT));
                case "datagen" -> datagen();
                case "op", "deop" -> {
                    server.permissionLevel = words[0].equals("op") ? 4 : 0;
                    System.out.println("permission level " + server.permissionLevel);
                }
                case "complete" -> System.out.println("suggestions: " + server.commands.getDispatcher()
                        .getCompletionSuggestions(line.stripLeading().substring(9).replaceFirst("^/", ""),
                                server.createCommandSourceStack()));
                default -> {
                    if (words[0].startsWith("/")) {
                        server.commands.performCommand(server.createCommandSourceStack(), line.trim().substring(1));
                    } else {
                        keys(words);
                    }
                }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("cannot read '" + line + "': " + e.getMessage());
        }
    }

    /** One tick whose keybind pass has these presses: key 1-9, attack, use. */
    private void keys(String[] words) {
        for (int i = 0; i < words.length; i++) {
            switch (words[i]) {
                case "key" -> {
                    int key = Integer.parseInt(words[++i]);
                    if (key < 1 || key > Inventory.SELECTION_SIZE) throw new IllegalArgumentException("no hotbar key " + key);
                    client.hotbarKeys.add(key - 1);
                }
                case "attack" -> client.attackClicks++;
                case "use" -> client.useClicks++;
                default -> {
                    client.hotbarKeys.clear();
                    client.attackClicks = 0;
                    client.useClicks = 0;
                    throw new IllegalArgumentException("unknown word " + words[i]);
                }
            }
        }
        tick();
    }

    private void tick() {
        client.tick();
        server.tick();
    }

    private void option(String name, String value) {
        switch (name) {
            case "attackIndicator" -> client.options.attackIndicator().set(AttackIndicatorStatus.valueOf(value));
            case "camera" -> client.options.setCameraType(CameraType.valueOf(value));
            case "mainArm" -> client.options.mainHand().set(HumanoidArm.valueOf(value));
            default -> throw new IllegalArgumentException("unknown option " + name);
        }
        System.out.println("option " + name + " = " + value);
    }

    /**
     * Fabric runs data generators in a separate launch of the game, while here the typed datagen
     * line runs the fabric-datagen entrypoints inside the running game, writing into a new
     * temporary directory.
     */
    private void datagen() throws IOException {
        Path output = Files.createTempDirectory("datagen");
        FabricDataGenerator generator = new FabricDataGenerator(output);
        for (DataGeneratorEntrypoint entrypoint : FabricLoader.getInstance()
                .getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
            System.out.println("datagen ran " + entrypoint.getClass().getName());
        }
        try (Stream<Path> files = Files.walk(output)) {
            List<Path> written = files.filter(Files::isRegularFile).toList();
            written.forEach(file -> System.out.println("datagen wrote " + output.relativize(file)));
            System.out.println("datagen: " + written.size() + " files written");
        }
    }
}
