/*
 * Checks the older-era mobs' setup: forest biomes gain allay and glare creature spawns while
 * plains gain none, the glare's spawn placement accepts one spot and rejects another, each spawn
 * egg used on a block spawns its own mob there, and the four sounds resolve in the registry under
 * the mod's ids. Each test loads the host through OlderEra.world(), and spawn eggs are placed
 * through OlderEra.player.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.entities.AllayEntity;
import com.raldalix.whatareyouvotingfor.entities.CopperGolemEntity;
import com.raldalix.whatareyouvotingfor.entities.GlareEntity;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.init.ItemInit;
import com.raldalix.whatareyouvotingfor.init.SoundEventInit;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.block.Blocks;
import net.minecraft.core.Direction;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.RandomSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Part 001's natural spawns, spawn eggs and sounds. */
class OlderEraSetupTest {
    /**
     * Posts a biome loading event for the category on the Forge bus and renders each creature
     * spawner's four fields joined by spaces, so whole spawn entries can be compared as strings.
     */
    private static List<String> creatureSpawns(Biome.Category category) {
        BiomeLoadingEvent event = new BiomeLoadingEvent(new ResourceLocation("some_biome"), category);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getSpawns().getSpawner(EntityClassification.CREATURE).stream().map((MobSpawnInfo.Spawners s) ->
                s.field_242588_c + " " + s.field_242589_d + " " + s.field_242590_e + " " + s.field_242591_f).toList();
    }

    @Test
    void forestBiomesGetAllayAndGlareSpawnsAndTheGlareHasItsPlacement() {
        ServerWorld world = OlderEra.world();
        // Spawn entries listed in this order; a change to any field of either spawner changes the
        // expected strings.
        assertEquals(List.of("whatareyouvotingfor:allay 1 1 1", "whatareyouvotingfor:glare 1 1 2"), creatureSpawns(Biome.Category.FOREST));
        assertEquals(List.of(), creatureSpawns(Biome.Category.PLAINS));
        // Places one block under (0, 64, 0); nothing is set under the second position tested
        // below.
        world.func_180501_a(new BlockPos(0, 63, 0), Blocks.field_196586_al.func_176223_P(), 3);
        RandomSource random = RandomSource.m_216327_();
        // The glare may spawn above the placed block, but not at (4, 64, 0), where no block was
        // set.
        assertTrue(SpawnPlacements.m_217074_(EntityTypeInit.GLARE.get(), world, MobSpawnType.NATURAL, new BlockPos(0, 64, 0), random));
        assertFalse(SpawnPlacements.m_217074_(EntityTypeInit.GLARE.get(), world, MobSpawnType.NATURAL, new BlockPos(4, 64, 0), random));
    }

    @Test
    void eachSpawnEggUsedOnABlockSpawnsItsMobOnIt() {
        ServerWorld world = OlderEra.world();
        PlayerEntity player = OlderEra.player(world, 0, 64, 4);
        Map<Supplier<? extends net.minecraft.world.item.Item>, Class<?>> eggs = Map.of(ItemInit.GLARE_SPAWN_EGG, GlareEntity.class,
                ItemInit.ALLAY_SPAWN_EGG, AllayEntity.class, ItemInit.COPPER_GOLEM_SPAWN_EGG, CopperGolemEntity.class);
        // x is raised by 4 before each use, so the eggs hit blocks at x 4, 8 and 12 and their mobs
        // cannot be confused with one another.
        int x = 0;
        for (var egg : eggs.entrySet()) {
            BlockPos ground = new BlockPos(x += 4, 63, 0);
            ItemStack stack = new ItemStack((SpawnEggItem) egg.getKey().get());
            ((SpawnEggItem) egg.getKey().get()).func_195939_a(new ItemUseContext(world, player, stack, ground, Direction.UP));
            // Exactly one mob of the egg's class must stand at the position derived from the
            // clicked block; the map's iteration order does not matter because each egg has its
            // own x.
            assertEquals(1, world.entities().stream().filter(e -> egg.getValue().isInstance(e) && e.m_20183_().equals(ground.func_177984_a())).count());
        }
    }

    @Test
    void theFourSoundsAreRegisteredUnderTheirIds() {
        // Called only to load the mod; the world itself is not used.
        OlderEra.world();
        Map<String, Supplier<SoundEvent>> sounds = Map.of("entity.glare.fly", SoundEventInit.GLARE_FLY, "entity.glare.grumpy", SoundEventInit.GLARE_GRUMPY,
                "entity.allay.happy", SoundEventInit.ALLAY_HAPPY, "entity.copper_golem.step", SoundEventInit.COPPER_GOLEM_STEP);
        sounds.forEach((id, sound) -> {
            ResourceLocation location = new ResourceLocation(WhatAreYouVotingFor.MODID, id);
            // The registry must hold the very instance behind each supplier, and that event must
            // carry the same id.
            assertSame(sound.get(), ForgeRegistries.SOUND_EVENTS.getValue(location));
            assertEquals(location, sound.get().m_11660_());
        });
    }
}
