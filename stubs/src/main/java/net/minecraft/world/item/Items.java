// Stand-in for the game's items: the ones the stand-in game's hotbar holds.
package net.minecraft.world.item;

public final class Items {
    private Items() {}

    public static final Item AIR = new Item("minecraft:air", 0, 0, 0f);
    public static final Item IRON_SWORD = new Item("minecraft:iron_sword", 5, -2.4, 0f);
    public static final Item IRON_AXE = new Item("minecraft:iron_axe", 8, -3.1, 0f);
    /** Charge-gated: refused until the attack is fully charged. */
    public static final Item IRON_SPEAR = new Item("minecraft:iron_spear", 3, -3.0, 1f);
}
