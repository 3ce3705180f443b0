/*
 * Adds the allay and the glare to the creature spawn lists of forest-category biomes as each biome
 * loads, and registers a ground placement rule for the glare. The annotation subscribes the class
 * to the Forge event bus, so onBiomeLoad runs for every biome load, while initSpawnPlacements is a
 * plain static method that runs only when called.
 */
package com.raldalix.whatareyouvotingfor.events;

import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "whatareyouvotingfor")
public class CustomSpawnsEvent {

    @SubscribeEvent
    public static void onBiomeLoad(final BiomeLoadingEvent event)
    {
        // Biomes without a registry name are skipped, and their spawn lists stay unchanged.
        if(event.getName()==null)
            return;

        final MobSpawnInfoBuilder spawns = event.getSpawns();

        // Spawners takes weight, then minimum and maximum group size, so the allay gets weight 1
        // and always spawns alone.
        if (event.getCategory().equals(Biome.Category.FOREST))
            spawns.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityTypeInit.ALLAY.get(),
                    1,
                    1,
                    1));

        // The glare has the same weight of 1 but spawns in groups of one or two.
        if (event.getCategory().equals(Biome.Category.FOREST))
            spawns.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityTypeInit.GLARE.get(),
                    1,
                    1,
                    2));

    }

    public static void initSpawnPlacements()
    {
        // The glare spawns on the ground, and its height check ignores leaves so that it reaches
        // the floor under forest canopies.
        EntitySpawnPlacementRegistry.func_209343_a(EntityTypeInit.GLARE.get(),
                EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                MobEntity::func_223315_a);
    }

}
