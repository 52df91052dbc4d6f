package com.testing;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttributeSwapFixes implements ModInitializer {
	public static final String MOD_ID = "attribute-swap-fixes";

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		LOGGER.info("Hello Fabric world!");
		// Runs before any /asf command can execute, so list, get and set start from the values
		// saved in the file rather than in-code defaults.
		SwapConfig.get().load();  // read saved values, then write the config file back
		// Particle types must go into the built-in registry during initialization; registries are
		// frozen once loading finishes.
		SwapHitParticles.register();
		// Register the mod's /asf command.
		CommandRegistrationCallback.EVENT.register((dispatcher, buildContext, selection) ->
				SwapConfigCommand.register(dispatcher));
	}
}
