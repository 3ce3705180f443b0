/*
 * Supplies GeckoLib with the Tuff Golem's animation, geometry and texture locations and publishes
 * a speed value for its animations. Unlike the Rascal and Sniffer models, it adds no head
 * rotation, because setLivingAnimations only defers to the base class. setMolangQueries sets
 * query.ground_speed on the parser from GeckoLibCache.getInstance(), using the entity's m_20184_
 * vector.
 */
package com.raldalix.whatareyouvotingfor.models;

import com.raldalix.whatareyouvotingfor.entities.TuffGolem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.molang.MolangParser;
import software.bernie.geckolib3.model.AnimatedTickingGeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;

public class TuffGolemModel extends AnimatedTickingGeoModel<TuffGolem>
{
    @Override
    public ResourceLocation getAnimationResource(TuffGolem entity)
    {
        return new ResourceLocation("whatareyouvotingfor", "animations/tuff_golem.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TuffGolem entity)
    {
        return new ResourceLocation("whatareyouvotingfor", "geo/tuff_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TuffGolem entity)
    {
        // This texture sits in its own tuff_golem folder, unlike the other entity textures.
        return new ResourceLocation("whatareyouvotingfor", "textures/entities/tuff_golem/tuff_golem.png");
    }

    @Override
    public void setLivingAnimations(TuffGolem entity, Integer uniqueID, AnimationEvent customPredicate)
    {
        // Only the base animation runs; look angles never reach any bone.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }

    @Override
    public void setMolangQueries(IAnimatable animatable, double currentTick)
    {
        super.setMolangQueries(animatable, currentTick);
        MolangParser parser = GeckoLibCache.getInstance().parser;
        // The animatable must be a LivingEntity, or the cast throws ClassCastException.
        LivingEntity livingEntity = (LivingEntity)animatable;
        Vec3 velocities = livingEntity.m_20184_();
        // Squares and sums only f_82479_ and f_82481_ before m_14116_. Values 0.1 and 0 give a sum
        // of 0.01.
        float groundSpeed = Mth.m_14116_((float)(velocities.f_82479_ * velocities.f_82479_ + velocities.f_82481_ * velocities.f_82481_));
        // Scaled by 20, the same factor as the Rascal.
        parser.setValue("query.ground_speed", groundSpeed * 20);
    }
}
