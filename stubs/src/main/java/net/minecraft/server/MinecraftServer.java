// Stand-in for the integrated server: its level, the player, the target and the commands, and the packets
// that the client sends it.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class MinecraftServer {
    public static final float TARGET_HEALTH = 100f;

    public final ServerLevel level = new ServerLevel();
    public final Player player = new Player(level);
    public final LivingEntity target = new LivingEntity(level, 2, 64, 0, 1.95f, TARGET_HEALTH);
    public final Commands commands = new Commands();
    public int permissionLevel = 4;

    public void tick() {
        player.tick();
    }

    public void handleSetCarriedItem(int slot) {
        // An out-of-range slot throws here; the game's packet handler checks the range first and
        // ignores such packets with a warning.
        player.getInventory().setSelectedSlot(slot);
        System.out.println("server selected slot " + slot + ": " + player.getMainHandItem());
    }

    public void handleAttack() {
        player.attack(target);
    }

    public void handleUseItem() {
        System.out.println("use side=S item=" + player.getMainHandItem());
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack("Player", permissionLevel);
    }
}
