/*
 * Supplies GeckoLib with the Rascal's animation, geometry and texture locations and adjusts the
 * head bone each frame. setLivingAnimations lets the base class animate first, then adds the
 * entity's look pitch and yaw onto the head bone's animated rotation unless m_91104_ on the client
 * instance is true. setMolangQueries publishes a speed value from the entity's m_20184_ vector as
 * query.ground_speed for the animation's Molang expressions.
 */
package com.raldalix.whatareyouvotingfor.models;

import com.raldalix.whatareyouvotingfor.entities.Rascal;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.molang.MolangParser;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedTickingGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;
import software.bernie.geckolib3.resource.GeckoLibCache;

public class RascalModel extends AnimatedTickingGeoModel<Rascal>
{
    @Override
    public ResourceLocation getAnimationResource(Rascal entity)
    {
        return new ResourceLocation("whatareyouvotingfor", "animations/rascal.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Rascal entity)
    {
        return new ResourceLocation("whatareyouvotingfor", "geo/rascal.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Rascal entity)
    {
        return new ResourceLocation("whatareyouvotingfor", "textures/entities/rascal.png");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setLivingAnimations(Rascal entity, Integer uniqueID, AnimationEvent customPredicate)
    {
        // The base call must run first, so that the head bone already holds the animated pose the
        // look angles are added to.
        super.setLivingAnimations(entity, uniqueID, customPredicate);

        // Looked up by name, so the geometry file must contain a bone called head.
        IBone head = this.getAnimationProcessor().getBone("head");

        // Takes the first EntityModelData attached to the event, which is where headPitch and
        // netHeadYaw come from.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // When m_91104_ is true, each axis is set to its current value, so the look angles are not
        // added and the head keeps its animated pose.
        if (Minecraft.m_91087_().m_91104_())
        {
            if (extraData.headPitch != 0 || extraData.netHeadYaw != 0)
            {
                head.setRotationX(head.getRotationX());
                head.setRotationY(head.getRotationY());
            }
        }
        else
        {
            // If both angles are zero the addition is skipped, since it would change nothing.
            if (extraData.headPitch != 0 || extraData.netHeadYaw != 0)
            {
                // The look angles are in degrees and are added on top of the animated pose.
                // Times pi/180, 90 degrees becomes about 1.5708 radians.
                head.setRotationX(head.getRotationX() + extraData.headPitch * ((float) Math.PI / 180F));
                head.setRotationY(head.getRotationY() + extraData.netHeadYaw * ((float) Math.PI / 180F));
            }
        }
    }

    @Override
    public void setMolangQueries(IAnimatable animatable, double currentTick)
    {
        // The base queries are set first; query.ground_speed is then set on the parser from
        // GeckoLibCache.getInstance(), not on the entity.
        super.setMolangQueries(animatable, currentTick);
        MolangParser parser = GeckoLibCache.getInstance().parser;
        // The animatable must be a LivingEntity, or this cast throws ClassCastException.
        LivingEntity livingEntity = (LivingEntity)animatable;
        Vec3 velocities = livingEntity.m_20184_();
        // Only the f_82479_ and f_82481_ fields are squared and summed before m_14116_. For values
        // 0.3 and 0.4 the sum is 0.09 + 0.16 = 0.25.
        float groundSpeed = Mth.m_14116_((float)(velocities.f_82479_ * velocities.f_82479_ + velocities.f_82481_ * velocities.f_82481_));
        // Scaled by 20 before it reaches the animations.
        parser.setValue("query.ground_speed", groundSpeed * 20);
    }
}
