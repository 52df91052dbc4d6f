// Stand-in for the client's player; its main arm follows the options.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    public HumanoidArm getMainArm() {
        return Minecraft.getInstance().options.mainHand().get();
    }
}
