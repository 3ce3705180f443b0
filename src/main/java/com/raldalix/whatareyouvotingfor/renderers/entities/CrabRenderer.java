package com.raldalix.whatareyouvotingfor.renderers.entities;

import com.raldalix.whatareyouvotingfor.entities.Crab;
import com.raldalix.whatareyouvotingfor.init.ModelLayerInit;
import com.raldalix.whatareyouvotingfor.models.entities.CrabModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the crab with a model baked from ModelLayerInit.CRAB, through MobRenderer rather than
 * GeckoLib.
 */
public class CrabRenderer extends MobRenderer<Crab, CrabModel<Crab>> {

    public CrabRenderer(EntityRendererProvider.Context context) {
        // The 0.5 is the shadow radius passed to the mob renderer, about the crab's width.
        super(context, new CrabModel<>(context.m_174023_(ModelLayerInit.CRAB)), 0.5f);
    }

    /**
     * A new ResourceLocation is built on every call for the same texture path.
     */
    @Override
    public ResourceLocation m_5478_(Crab entity) {
        // Every crab uses this single texture; the claw stages are model parts, not textures.
        return new ResourceLocation("whatareyouvotingfor", "textures/entity/crab.png");
    }
}
