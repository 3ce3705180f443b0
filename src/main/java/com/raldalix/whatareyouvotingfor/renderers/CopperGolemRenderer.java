/*
 * Draws the copper golem through GeckoLib's entity renderer with a CopperGolemModel, changing only
 * how the render type is picked.
 */
package com.raldalix.whatareyouvotingfor.renderers;

import com.raldalix.whatareyouvotingfor.entities.CopperGolemEntity;
import com.raldalix.whatareyouvotingfor.models.CopperGolemModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class CopperGolemRenderer extends GeoEntityRenderer<CopperGolemEntity> {
    /**
     * Each renderer gets its own model instance.
     */
    public CopperGolemRenderer(EntityRendererManager renderManager) {
        super(renderManager, new CopperGolemModel());
    }

    /**
     * The render type depends only on the texture returned for this golem, so golems at different
     * stages get different render types.
     */
    @Override
    public RenderType getRenderType(CopperGolemEntity animatable, float partialTicks, MatrixStack stack,
                                    IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The passed textureLocation is ignored, so the model's texture for the current oxidization
        // stage takes effect.
        return RenderType.func_228644_e_(this.getTextureLocation(animatable));
    }
}
