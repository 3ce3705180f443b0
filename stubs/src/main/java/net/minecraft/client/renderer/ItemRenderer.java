// Stand-in for Minecraft's item renderer: draws nothing, and keeps the stacks it was asked to draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public final List<ItemStack> rendered = new ArrayList<>();

    public void render(ItemStack stack, Object transform) { rendered.add(stack); }
}
