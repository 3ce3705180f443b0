/*
 * Supplies GeckoLib with the Sniffer's animation, geometry and texture locations and turns the
 * head bone toward where the entity looks. After the base animation pass, setLivingAnimations adds
 * the look pitch and yaw to the head bone unless m_91104_ on the client instance is true.
 * setMolangQueries derives a speed value from the entity's m_20184_ vector and sets it as
 * query.ground_speed for the Molang expressions of the animation file.
 */
package com.raldalix.whatareyouvotingfor.models;

import com.raldalix.whatareyouvotingfor.entities.Sniffer;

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

public class SnifferModel extends AnimatedTickingGeoModel<Sniffer>
{
    @Override
    public ResourceLocation getAnimationResource(Sniffer entity)
    {
        return new ResourceLocation("whatareyouvotingfor", "animations/sniffer.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Sniffer entity)
    {
        return new ResourceLocation("whatareyouvotingfor", "geo/sniffer.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Sniffer entity)
    {
        return new ResourceLocation("whatareyouvotingfor", "textures/entities/sniffer.png");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setLivingAnimations(Sniffer entity, Integer uniqueID, AnimationEvent customPredicate)
    {
        // Must come first, because the look angles are added to the rotation this call leaves on
        // the head bone.
        super.setLivingAnimations(entity, uniqueID, customPredicate);

        // The geometry file needs a bone named head for this lookup.
        IBone head = this.getAnimationProcessor().getBone("head");

        // Uses the first EntityModelData entry on the event as the source of the look angles.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // When m_91104_ is true, the rotations are rewritten with their own values, so the head
        // stays in its animated pose.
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
            if (extraData.headPitch != 0 || extraData.netHeadYaw != 0)
            {
                // Degrees are converted to radians and added to the animated pose; 45 degrees adds
                // about 0.7854 radians.
                head.setRotationX(head.getRotationX() + extraData.headPitch * ((float) Math.PI / 180F));
                head.setRotationY(head.getRotationY() + extraData.netHeadYaw * ((float) Math.PI / 180F));
            }
        }
    }

    @Override
    public void setMolangQueries(IAnimatable animatable, double currentTick)
    {
        super.setMolangQueries(animatable, currentTick);
        MolangParser parser = GeckoLibCache.getInstance().parser;
        // Throws ClassCastException if the animatable is not a LivingEntity.
        LivingEntity livingEntity = (LivingEntity)animatable;
        Vec3 velocities = livingEntity.m_20184_();
        // Sums the squares of f_82479_ and f_82481_ only and passes the sum to m_14116_. Values
        // 0.6 and 0.8 give a sum of 1.0.
        float groundSpeed = Mth.m_14116_((float)(velocities.f_82479_ * velocities.f_82479_ + velocities.f_82481_ * velocities.f_82481_));
        // Scaled by 30 here, where the Rascal and Tuff Golem models use 20.
        parser.setValue("query.ground_speed", groundSpeed * 30);
    }
}
