// Stand-in for the frame timer: the fraction of a tick the frame is drawn at.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
