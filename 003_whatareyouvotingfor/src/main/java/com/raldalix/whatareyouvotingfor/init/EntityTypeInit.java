package com.raldalix.whatareyouvotingfor.init;

import com.raldalix.whatareyouvotingfor.entities.Armadillo;
import com.raldalix.whatareyouvotingfor.entities.Crab;
import com.raldalix.whatareyouvotingfor.entities.Rascal;
import com.raldalix.whatareyouvotingfor.entities.Sniffer;
import com.raldalix.whatareyouvotingfor.entities.TuffGolem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityTypeInit {

    /**
     * Registry names here become saved entity ids, so renaming one orphans existing entities of
     * that type.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "whatareyouvotingfor");

    /**
     * The string passed to m_20712_ repeats the registry id and must change together with the name
     * given to register.
     */
    public static final RegistryObject<EntityType<Sniffer>> SNIFFER = ENTITY_TYPES.register("sniffer", () -> EntityType.Builder.<Sniffer>m_20704_(Sniffer::new, MobCategory.MISC).m_20699_(1.9F, 2.25F).m_20712_(new ResourceLocation("whatareyouvotingfor", "sniffer").toString()));
    public static final RegistryObject<EntityType<Rascal>> RASCAL = ENTITY_TYPES.register("rascal", () -> EntityType.Builder.<Rascal>m_20704_(Rascal::new, MobCategory.MISC).m_20699_(0.6F, 1.35F).m_20712_(new ResourceLocation("whatareyouvotingfor", "rascal").toString()));
    public static final RegistryObject<EntityType<TuffGolem>> TUFF_GOLEM = ENTITY_TYPES.register("tuff_golem", () -> EntityType.Builder.<TuffGolem>m_20704_(TuffGolem::new, MobCategory.MISC).m_20699_(0.6F, 1.2F).m_20712_(new ResourceLocation("whatareyouvotingfor", "tuff_golem").toString()));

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
