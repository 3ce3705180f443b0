/*
 * Renders the Sniffer through GeckoLib with a new SnifferModel and sets two inherited fields in
 * the constructor. applyRotations picks a factor from m_6162_ and applies it with m_85841_ before
 * the base rotations, and getRenderType builds the render type from the texture location alone.
 */
package com.raldalix.whatareyouvotingfor.renderers;

import com.raldalix.whatareyouvotingfor.entities.Sniffer;
import com.raldalix.whatareyouvotingfor.models.SnifferModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class SnifferRenderer extends GeoEntityRenderer<Sniffer>
{
    @SuppressWarnings("deprecation")
    public SnifferRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new SnifferModel());
        // 1.75 here, against 0.75 for the Rascal and 0.5 for the Tuff Golem, and set after super
        // so it overrides the base value.
        this.f_114477_ = 1.75f;
        this.f_114478_ = 1F;
    }

    protected void applyRotations(Sniffer entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        float revScale = 0.45f;
        float scale = 1f;
        // When m_6162_ is true all three arguments are 0.45, otherwise 1. This call must come
        // before super.applyRotations, which builds on the same pose stack.
        if (entityLiving.m_6162_())
            matrixStackIn.m_85841_(revScale, revScale, revScale);
        else
            matrixStackIn.m_85841_(scale, scale, scale);
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }

    public RenderType getRenderType(Sniffer animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Only textureLocation is used; the other arguments have no effect.
        return RenderType.m_110473_(textureLocation);
    }
}
