/*
 * Points GeckoLib at the allay's animation, geometry and texture files. On each animation pass it
 * also rescales the wings and head and turns the head to follow the entity's look angles.
 */
package com.raldalix.whatareyouvotingfor.models;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class AllayModel extends AnimatedGeoModel {

    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("whatareyouvotingfor", "animations/allay.animation.json");
    }

    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("whatareyouvotingfor", "geo/allay_new.geo.json");
    }

    public ResourceLocation getTextureLocation(Object entity) {
        return new ResourceLocation("whatareyouvotingfor", "textures/entities/allay_new.png");
    }

    /**
     * The fixed scales are set after the superclass has applied the animation, so they override
     * whatever scale the animation gives these three bones. The bone names must match those in the
     * geometry file.
     */
    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");
        IBone leftWing = this.getAnimationProcessor().getBone("leftWing");
        IBone rightWing = this.getAnimationProcessor().getBone("rightWing");

        leftWing.setScaleX(0.75F);
        leftWing.setScaleY(0.75F);
        leftWing.setScaleZ(0.75F);

        rightWing.setScaleX(0.75F);
        rightWing.setScaleY(0.75F);
        rightWing.setScaleZ(0.75F);

        head.setScaleX(1.1F);
        head.setScaleY(1.1F);
        head.setScaleZ(1.1F);

        // Expects at least one EntityModelData in the event. Pitch and yaw arrive in degrees and
        // are converted to radians before being added, so a 90 degree yaw adds about 1.571 to the
        // head's Y rotation.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        if (extraData.headPitch != 0 || extraData.netHeadYaw != 0) {
            head.setRotationX(head.getRotationX() + extraData.headPitch * ((float) Math.PI / 180F));
            head.setRotationY(head.getRotationY() + extraData.netHeadYaw * ((float) Math.PI / 180F));
        }
    }
}
