package com.raldalix.whatareyouvotingfor;

import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Assertions;

/** What the tests need of the host: the loaded mod, a server level, players and their advancements, vanilla blocks and items by id, ticks and reloads. */
final class TestHost {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private TestHost() {
    }

    /**
     * Every level comes with its own new server, so tests share no world state.
     */
    static ServerLevel level() {
        ModLoader.load(Dist.DEDICATED_SERVER);
        return new ServerLevel(new MinecraftServer());
    }

    /**
     * An id given without a namespace resolves under "minecraft".
     */
    static Block block(String id) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)); }

    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

    static void set(Level level, BlockPos pos, String id) { level.m_46597_(pos, block(id).m_49966_()); }

    static <T extends Entity> T add(Level level, T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    static ServerPlayer player(ServerLevel level, double x, double y, double z) { return add(level, new ServerPlayer(level), x, y, z); }

    static boolean awarded(ServerPlayer player, String advancement) {
        // Advancement ids go under the mod's namespace, so "adventure/find_rascal" becomes
        // "whatareyouvotingfor:adventure/find_rascal".
        return player.m_8960_().m_135996_(player.m_20194_().m_129889_().m_136041_(new ResourceLocation(WhatAreYouVotingFor.MODID, advancement))).m_8193_();
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    /** Ticks the level until the condition holds, failing after the given bound. */
    static void tickUntil(Level level, int bound, BooleanSupplier done) {
        // The condition is checked before each tick, so one that already holds costs no ticks, and
        // at most bound ticks run.
        for (int i = 0; i < bound && !done.getAsBoolean(); i++) level.tick();
        // Checked once more after the loop, so a condition that first holds after the last tick
        // still passes.
        Assertions.assertTrue(done.getAsBoolean(), "not reached in " + bound + " ticks");
    }

    /** Saves the entity and loads the save into a new entity of its type, as a chunk reload does. */
    @SuppressWarnings("unchecked")
    static <T extends Entity> T reload(T entity) {
        // The copy is made in the original's level but not added to it, and the original stays
        // where it is.
        T loaded = (T) entity.m_6095_().m_20615_(entity.m_9236_());
        loaded.m_20258_(entity.m_20240_(new CompoundTag()));
        return loaded;
    }
}
