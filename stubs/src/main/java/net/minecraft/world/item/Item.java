// Stand-in for an item: its id, its attribute bonuses and the attack charge it needs (0 for none).
package net.minecraft.world.item;

public class Item {
    private final String id;
    public final double attackDamageBonus;
    public final double attackSpeedBonus;
    public final float minAttackCharge;

    public Item(String id, double attackDamageBonus, double attackSpeedBonus, float minAttackCharge) {
        this.id = id;
        this.attackDamageBonus = attackDamageBonus;
        this.attackSpeedBonus = attackSpeedBonus;
        this.minAttackCharge = minAttackCharge;
    }

    @Override
    public String toString() {
        return id;
    }
}
