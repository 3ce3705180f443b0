/*
 * Supplies GeckoLib with the glare's animation and geometry and picks one of three textures from
 * the glare's current state.
 */
package com.raldalix.whatareyouvotingfor.models;

import com.raldalix.whatareyouvotingfor.entities.GlareEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GlareModel extends AnimatedGeoModel {
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("whatareyouvotingfor", "animations/glare.animation.json");
    }

    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("whatareyouvotingfor", "geo/glare_new.geo.json");
    }

    /**
     * Grumpy ticks are checked before sitting, so a grumpy glare shows the angry texture even
     * while sitting; a new location is built on each call.
     */
    public ResourceLocation getTextureLocation(Object entity) {
        GlareEntity glare = (GlareEntity) entity;
        if (glare.getGrumpyTicks() > 0) {
            return new ResourceLocation("whatareyouvotingfor", "textures/entities/glare_new_angry.png");
        } else if (glare.isSitting()) {
            return new ResourceLocation("whatareyouvotingfor", "textures/entities/glare_new_sitting.png");
        } else {
            return new ResourceLocation("whatareyouvotingfor", "textures/entities/glare_new.png");
        }

    }

    /**
     * Adds nothing to the superclass, so the glare's bones move only as the animation file drives
     * them.
     */
    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }

}
