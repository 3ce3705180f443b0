// Stand-in for Minecraft's item renderer: draws nothing, and keeps the stacks it was asked to draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public final List<Object> rendered = new ArrayList<>();

    /**
     * Only records the stack; Minecraft draws it.
     */
    public void render(ItemStack stack, Object transform) { rendered.add(stack); }

    public void func_229110_a_(net.minecraft.item.ItemStack stack, net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType transform, int light,
                               int overlay, com.mojang.blaze3d.matrix.MatrixStack pose, IRenderTypeBuffer buffers) {
        rendered.add(stack);
    }
}
