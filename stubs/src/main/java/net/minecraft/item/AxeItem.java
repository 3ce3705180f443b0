// Stand-in for the older Minecraft's axe item type.
package net.minecraft.item;

public class AxeItem extends Item {
    public AxeItem(Properties properties) { super(properties); }
}
