/*
 * Renders the glare with GlareModel and makes it sway while it is grumpy, the same condition under
 * which the model shows the angry texture.
 */
package com.raldalix.whatareyouvotingfor.renderers;

import com.raldalix.whatareyouvotingfor.entities.GlareEntity;
import com.raldalix.whatareyouvotingfor.models.GlareModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class GlareRenderer extends GeoEntityRenderer<GlareEntity> {
    public GlareRenderer(EntityRendererManager renderManager) {
        super(renderManager, new GlareModel());
    }

    @Override
    protected void applyRotations(GlareEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        // The sway is applied before the superclass rotations. It follows cos(field_70173_aa *
        // 3.25) scaled by 0.4π, so it swings between about -1.257 and 1.257 radians, reaching
        // 1.257 when field_70173_aa is 0.
        if (this.isShaking(entityLiving)) {
            float shake = (float) (Math.cos(entityLiving.field_70173_aa * 3.25D) * Math.PI * 0.4000000059604645D);
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(shake));
        }
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }

    /**
     * Ignores the textureLocation argument and recomputes the texture, so the render type follows
     * the glare's current grumpy or sitting state.
     */
    @Override
    public RenderType getRenderType(GlareEntity animatable, float partialTicks, MatrixStack stack,
                                    IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.func_228644_e_(this.getTextureLocation(animatable));
    }

    protected boolean isShaking(GlareEntity glare) {
        return glare.getGrumpyTicks() > 0;
    }
}
