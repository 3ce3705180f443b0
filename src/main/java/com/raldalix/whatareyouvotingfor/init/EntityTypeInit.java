/*
 * Registers the mod's eight entity types in one DeferredRegister under the whatareyouvotingfor
 * namespace. Each entry pairs a constructor reference with a spawn category and two float
 * dimensions. Its final builder call gets the full namespaced id string, so the id inside the type
 * matches the registry name. Other code, such as CreateGolemsEvent, reaches the types through
 * these RegistryObject fields, whose get() only works once registration has run.
 */
package com.raldalix.whatareyouvotingfor.init;

import com.raldalix.whatareyouvotingfor.entities.AllayEntity;
import com.raldalix.whatareyouvotingfor.entities.Armadillo;
import com.raldalix.whatareyouvotingfor.entities.CopperGolemEntity;
import com.raldalix.whatareyouvotingfor.entities.Crab;
import com.raldalix.whatareyouvotingfor.entities.GlareEntity;
import com.raldalix.whatareyouvotingfor.entities.Rascal;
import com.raldalix.whatareyouvotingfor.entities.Sniffer;
import com.raldalix.whatareyouvotingfor.entities.TuffGolem;

import net.minecraft.entity.EntityClassification;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityTypeInit {

    /**
     * Declared first so it is initialized before the entries below call register on it.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "whatareyouvotingfor");

    /**
     * Sniffer, rascal and tuff golem use MobCategory.MISC; the crab and armadillo below use
     * CREATURE.
     */
    public static final RegistryObject<EntityType<Sniffer>> SNIFFER = ENTITY_TYPES.register("sniffer", () -> EntityType.Builder.<Sniffer>m_20704_(Sniffer::new, MobCategory.MISC).m_20699_(1.9F, 2.25F).m_20712_(new ResourceLocation("whatareyouvotingfor", "sniffer").toString()));
    public static final RegistryObject<EntityType<Rascal>> RASCAL = ENTITY_TYPES.register("rascal", () -> EntityType.Builder.<Rascal>m_20704_(Rascal::new, MobCategory.MISC).m_20699_(0.6F, 1.35F).m_20712_(new ResourceLocation("whatareyouvotingfor", "rascal").toString()));
    /**
     * Fetched by CreateGolemsEvent when a tuff stack is completed, which happens at placement
     * time, after registration.
     */
    public static final RegistryObject<EntityType<TuffGolem>> TUFF_GOLEM = ENTITY_TYPES.register("tuff_golem", () -> EntityType.Builder.<TuffGolem>m_20704_(TuffGolem::new, MobCategory.MISC).m_20699_(0.6F, 1.2F).m_20712_(new ResourceLocation("whatareyouvotingfor", "tuff_golem").toString()));

    public static final RegistryObject<EntityType<Crab>> CRAB = ENTITY_TYPES.register("crab",
            () -> EntityType.Builder.m_20704_(Crab::new,
                    MobCategory.CREATURE)
                    .m_20699_(0.7F, 0.5F)
                    .m_20712_(new ResourceLocation("whatareyouvotingfor", "crab").toString()));

    public static final RegistryObject<EntityType<Armadillo>> ARMADILLO = ENTITY_TYPES.register("armadillo",
            () -> EntityType.Builder.m_20704_(Armadillo::new,
                    MobCategory.CREATURE)
                    .m_20699_(0.9F, 0.9F)
                    .m_20712_(new ResourceLocation("whatareyouvotingfor", "armadillo").toString()));

    /**
     * The last three entries are built with net.minecraft.entity.EntityType.Builder and
     * EntityClassification.CREATURE instead of the MobCategory builder used above, and are typed
     * as net.minecraftforge.fml.RegistryObject.
     */
    public static final net.minecraftforge.fml.RegistryObject<net.minecraft.entity.EntityType<GlareEntity>> GLARE = ENTITY_TYPES.register("glare",
            () -> net.minecraft.entity.EntityType.Builder.func_220322_a(GlareEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(0.75f, 1.25f).func_206830_a(new ResourceLocation("whatareyouvotingfor", "glare").toString()));

    public static final net.minecraftforge.fml.RegistryObject<net.minecraft.entity.EntityType<AllayEntity>> ALLAY = ENTITY_TYPES.register("allay",
            () -> net.minecraft.entity.EntityType.Builder.func_220322_a(AllayEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(0.5f, 0.95f).func_206830_a(new ResourceLocation("whatareyouvotingfor", "allay").toString()));

    /**
     * Used by CreateGolemsEvent.createCopperGolem, which calls get() and creates the golem when a
     * lightning rod completes a copper stack.
     */
    public static final net.minecraftforge.fml.RegistryObject<net.minecraft.entity.EntityType<CopperGolemEntity>> COPPER_GOLEM = ENTITY_TYPES.register("copper_golem",
            () -> net.minecraft.entity.EntityType.Builder.func_220322_a(CopperGolemEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(0.75f, 0.90f).func_206830_a(new ResourceLocation("whatareyouvotingfor", "copper_golem").toString()));
}
