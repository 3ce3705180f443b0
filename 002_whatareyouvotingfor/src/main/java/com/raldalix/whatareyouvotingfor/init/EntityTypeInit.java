package com.raldalix.whatareyouvotingfor.init;

import com.raldalix.whatareyouvotingfor.entities.Armadillo;
import com.raldalix.whatareyouvotingfor.entities.Crab;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityTypeInit {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "whatareyouvotingfor");

    /**
     * Crab hitbox is 0.7 wide by 0.5 tall; the builder id matches the registry name.
     */
    public static final RegistryObject<EntityType<Crab>> CRAB = ENTITY_TYPES.register("crab",
            () -> EntityType.Builder.m_20704_(Crab::new,
                    MobCategory.CREATURE)
                    .m_20699_(0.7F, 0.5F)
                    .m_20712_(new ResourceLocation("whatareyouvotingfor", "crab").toString()));

    /**
     * Armadillo hitbox is 0.9 by 0.9, using the same naming pattern as the crab.
     */
    public static final RegistryObject<EntityType<Armadillo>> ARMADILLO = ENTITY_TYPES.register("armadillo",
            () -> EntityType.Builder.m_20704_(Armadillo::new,
                    MobCategory.CREATURE)
                    .m_20699_(0.9F, 0.9F)
                    .m_20712_(new ResourceLocation("whatareyouvotingfor", "armadillo").toString()));
}
