// Stand-in for an item stack: item, count and one component, the custom name.
package net.minecraft.world.item;

import java.util.Objects;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0, null);

    private final Item item;
    private final int count;
    private final String customName;

    public ItemStack(Item item, int count, String customName) {
        this.item = item;
        this.count = count;
        this.customName = customName;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, customName);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        // Only the custom name is compared here; the game compares all data components.
        return a.getItem() == b.getItem() && (a.isEmpty() || Objects.equals(a.customName, b.customName));
    }

    @Override
    public String toString() {
        return count + " " + item + (customName == null ? "" : " \"" + customName + "\"");
    }
}
