package com.raldalix.whatareyouvotingfor.init;

import com.raldalix.whatareyouvotingfor.entities.AllayEntity;
import com.raldalix.whatareyouvotingfor.entities.CopperGolemEntity;
import com.raldalix.whatareyouvotingfor.entities.GlareEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Entity types are built lazily at registration; the registered name and the builder id must stay
 * equal so saved entities resolve.
 */
public class EntityTypeInit {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, "whatareyouvotingfor");

    /**
     * Hitbox 0.75 wide and 1.25 tall.
     */
    public static final RegistryObject<EntityType<GlareEntity>> GLARE = ENTITY_TYPES.register("glare",
            () -> EntityType.Builder.func_220322_a(GlareEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(0.75f, 1.25f).func_206830_a(new ResourceLocation("whatareyouvotingfor", "glare").toString()));

    /**
     * Smallest hitbox of the three: 0.5 wide and 0.95 tall.
     */
    public static final RegistryObject<EntityType<AllayEntity>> ALLAY = ENTITY_TYPES.register("allay",
            () -> EntityType.Builder.func_220322_a(AllayEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(0.5f, 0.95f).func_206830_a(new ResourceLocation("whatareyouvotingfor", "allay").toString()));

    /**
     * COPPER_GOLEM is what the block-stack event spawns; hitbox 0.75 wide and 0.90 tall.
     */
    public static final RegistryObject<EntityType<CopperGolemEntity>> COPPER_GOLEM = ENTITY_TYPES.register("copper_golem",
            () -> EntityType.Builder.func_220322_a(CopperGolemEntity::new, EntityClassification.CREATURE)
                    .func_220321_a(0.75f, 0.90f).func_206830_a(new ResourceLocation("whatareyouvotingfor", "copper_golem").toString()));

}
