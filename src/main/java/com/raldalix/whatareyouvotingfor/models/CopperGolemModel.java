/*
 * Supplies GeckoLib with the copper golem's animation, geometry and texture, choosing the texture
 * from the golem's oxidization stage. On each animation pass it also turns the head toward the
 * entity's look angles.
 */
package com.raldalix.whatareyouvotingfor.models;

import com.raldalix.whatareyouvotingfor.entities.CopperGolemEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class CopperGolemModel extends AnimatedGeoModel {
    /**
     * Ordered by oxidization stage, so index 0 is the plain texture and index 3 the oxidized one;
     * getOxidization must return 0 to 3.
     */
    public static final ResourceLocation[] COPPER_GOLEM_LOCATIONS = new ResourceLocation[]{
            new ResourceLocation("whatareyouvotingfor", "textures/entities/copper_golem.png"),
            new ResourceLocation("whatareyouvotingfor", "textures/entities/exposed_copper_golem.png"),
            new ResourceLocation("whatareyouvotingfor", "textures/entities/weathered_copper_golem.png"),
            new ResourceLocation("whatareyouvotingfor", "textures/entities/oxidized_copper_golem.png")
    };

    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("whatareyouvotingfor", "animations/copper_golem.animation.json");
    }

    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("whatareyouvotingfor", "geo/copper_golem.geo.json");
    }

    /**
     * Casts to CopperGolemEntity, so it only works for that entity type; a stage outside 0 to 3
     * throws ArrayIndexOutOfBoundsException.
     */
    public ResourceLocation getTextureLocation(Object entity) {
        CopperGolemEntity golem = (CopperGolemEntity) entity;
        return COPPER_GOLEM_LOCATIONS[golem.getOxidization()];
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");

        // Needs at least one EntityModelData in the event. Degree angles become radians, so a head
        // pitch of 45 adds about 0.785 to the X rotation the animation set.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        if (extraData.headPitch != 0 || extraData.netHeadYaw != 0) {
            head.setRotationX(head.getRotationX() + extraData.headPitch * ((float) Math.PI / 180F));
            head.setRotationY(head.getRotationY() + extraData.netHeadYaw * ((float) Math.PI / 180F));
        }
    }
}
