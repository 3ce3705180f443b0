/*
 * Renders the Rascal through GeckoLib with a new RascalModel and sets two inherited fields in the
 * constructor. applyRotations calls m_85841_ on the pose stack with 1 before the base rotations,
 * and getRenderType picks the render type from the texture location alone.
 */
package com.raldalix.whatareyouvotingfor.renderers;

import com.raldalix.whatareyouvotingfor.entities.Rascal;
import com.raldalix.whatareyouvotingfor.models.RascalModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class RascalRenderer extends GeoEntityRenderer<Rascal>
{
    @SuppressWarnings("deprecation")
    public RascalRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new RascalModel());
        // These are set after super, so they replace whatever the base constructor left in
        // f_114477_ and f_114478_.
        this.f_114477_ = 0.75f;
        this.f_114478_ = 1F;
    }

    protected void applyRotations(Rascal entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        float revScale = 1f;
        // All three arguments are 1. super.applyRotations runs after this call on the same pose
        // stack.
        matrixStackIn.m_85841_(revScale, revScale, revScale);
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }

    public RenderType getRenderType(Rascal animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Every other argument is ignored; only textureLocation decides the result.
        return RenderType.m_110473_(textureLocation);
    }
}
