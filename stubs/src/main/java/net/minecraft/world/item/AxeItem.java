// Stand-in for Minecraft's axe item type.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(Item.Properties properties) { super(properties); }
}
