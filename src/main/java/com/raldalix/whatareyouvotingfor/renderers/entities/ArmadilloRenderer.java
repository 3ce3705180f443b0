/*
 * Renders the armadillo with a model baked from the ARMADILLO layer, a shadow radius of 0.8 and
 * one fixed texture, halving babies in the per-frame scale step.
 */
package com.raldalix.whatareyouvotingfor.renderers.entities;

import com.raldalix.whatareyouvotingfor.entities.Armadillo;
import com.raldalix.whatareyouvotingfor.init.ModelLayerInit;
import com.raldalix.whatareyouvotingfor.models.entities.ArmadilloModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ArmadilloRenderer extends MobRenderer<Armadillo, ArmadilloModel<Armadillo>> {

    public ArmadilloRenderer(EntityRendererProvider.Context context) {
        super(context, new ArmadilloModel<>(context.m_174023_(ModelLayerInit.ARMADILLO)), 0.8f);
    }

    @Override
    protected void m_7546_(Armadillo entity, PoseStack poseStack, float partialTick) {
        // The parent scale runs first, so the baby factor multiplies onto the pose it leaves
        // behind; a full-size 1.0 becomes 0.5 on each axis.
        super.m_7546_(entity, poseStack, partialTick);
        // Babies are rendered at half size
        if(entity.m_6162_()) {
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
        }
    }

    @Override
    public ResourceLocation m_5478_(Armadillo entity) {
        // A new ResourceLocation is built on every call; the path is looked up under the mod's own
        // asset namespace.
        return new ResourceLocation("whatareyouvotingfor", "textures/entity/armadillo.png");
    }
}
