// Stand-in for the client's options: attack indicator, main hand and camera.
package net.minecraft.client;

import net.minecraft.world.entity.HumanoidArm;

/**
 * Only three options exist here, while the game's Options has many more.
 */
public class Options {
    private final OptionInstance<AttackIndicatorStatus> attackIndicator = new OptionInstance<>(AttackIndicatorStatus.CROSSHAIR);
    private final OptionInstance<HumanoidArm> mainHand = new OptionInstance<>(HumanoidArm.RIGHT);
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public OptionInstance<AttackIndicatorStatus> attackIndicator() {
        return attackIndicator;
    }

    public OptionInstance<HumanoidArm> mainHand() {
        return mainHand;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }
}
