/*
 * Supplies a data-generation entrypoint whose hook adds no packs or providers to the generator it
 * receives.
 */
package com.testing.client;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Empty data-generation entrypoint.
 */
public class AttributeSwapFixesDataGenerator implements DataGeneratorEntrypoint {

    /**
     * The generator argument is never read, so a datagen run gets nothing from here.
     */
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        // intentionally empty
    }
}
