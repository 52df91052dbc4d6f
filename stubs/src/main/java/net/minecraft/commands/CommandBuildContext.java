// Stand-in for the context handed to command registration; the stand-in game has nothing to put in it.
package net.minecraft.commands;

public final class CommandBuildContext {
}
