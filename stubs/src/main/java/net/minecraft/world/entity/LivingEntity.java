// Stand-in for a living entity: health, and the attack damage and speed attributes that follow the
// main-hand item.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    protected double attackDamage = 1.0;
    protected double attackSpeed = 4.0;
    private float health;

    public LivingEntity(Level level, double x, double y, double z, float height, float health) {
        super(level, x, y, z, height);
        this.health = health;
    }

    public float getHealth() {
        return health;
    }

    public void hurt(float damage) {
        health = Math.max(0f, health - damage);
    }

    public ItemStack getMainHandItem() {
        return ItemStack.EMPTY;
    }

    @Override
    public void tick() {
        super.tick();
        detectEquipmentUpdates();
    }

    /** Brings the attributes in line with the item now held. */
    private void detectEquipmentUpdates() {
        ItemStack held = getMainHandItem();
        attackDamage = 1.0 + held.getItem().attackDamageBonus;
        attackSpeed = 4.0 + held.getItem().attackSpeedBonus;
    }
}
