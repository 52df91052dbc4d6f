// Stand-in for a player: inventory, the attack-strength ticker and the melee attack.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private int attackStrengthTicker;

    public Player(Level level) {
        super(level, 0, 64, 0, 1.8f, 20f);
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.getSelectedSlot());
    }

    public float getCurrentItemAttackStrengthDelay() {
        return (float) (20.0 / attackSpeed);
    }

    public float getAttackStrengthScale(float partialTick) {
        return Math.clamp((attackStrengthTicker + partialTick) / getCurrentItemAttackStrengthDelay(), 0f, 1f);
    }

    public float baseDamageScaleFactor() {
        float strength = getAttackStrengthScale(0.5f);
        return 0.2f + strength * strength * 0.8f;
    }

    public void resetOnlyAttackStrengthTicker() {
        attackStrengthTicker = 0;
    }

    /** True while the item needs more charge than the attack will have {@code tolerance} ticks from now. */
    public boolean cannotAttackWithItem(ItemStack stack, int tolerance) {
        return getAttackStrengthScale(tolerance) < stack.getItem().minAttackCharge;
    }

    @Override
    public void tick() {
        super.tick();
        // Unlike the game, which restarts the charge when the main hand changes to another item,
        // this stub resets it only in attack.
        attackStrengthTicker++;
    }

    public void attack(Entity target) {
        String side = level().isClientSide() ? "C" : "S";
        ItemStack stack = getMainHandItem();
        if (cannotAttackWithItem(stack, 0)) {
            System.out.println("attack refused side=" + side + " item=" + stack.getItem() + ": not charged");
            return;
        }
        boolean fullStrength = this.getAttackStrengthScale(0.5f) > 0.9f;
        // The game also adds enchantment damage and a critical-hit multiplier; this stub uses only
        // the attribute times the charge factor.
        float damage = (float) attackDamage * this.baseDamageScaleFactor();
        String hit = "hit side=" + side + " item=" + stack.getItem() + " full-strength=" + fullStrength;
        // Damage is dealt on the server only.
        if (level() instanceof ServerLevel && target instanceof LivingEntity living) {
            living.hurt(damage);
            hit += String.format(" damage=%.2f target health=%.2f", damage, living.getHealth());
        }
        System.out.println(hit);
        resetOnlyAttackStrengthTicker();
    }
}
