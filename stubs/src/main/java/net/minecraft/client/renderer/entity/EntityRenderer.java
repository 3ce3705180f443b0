// Stand-in for Minecraft's entity renderer (both naming eras): shadow settings and the texture hook; draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;
    protected float f_114478_ = 1.0F;

    protected EntityRenderer(EntityRendererProvider.Context context) { }
    protected EntityRenderer(EntityRendererManager manager) { }

    public abstract ResourceLocation m_5478_(T entity);

    /**
     * Gives 0; Minecraft gives 15 if the entity burns, else the block light there.
     */
    protected int func_225624_a_(T entity, net.minecraft.util.math.BlockPos pos) { return 0; }

    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) { }
}
