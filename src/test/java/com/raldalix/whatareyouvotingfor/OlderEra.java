package com.raldalix.whatareyouvotingfor;

import java.util.Random;
import java.util.function.IntPredicate;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** What part 001's tests need of the host: the loaded mod, a server world, players, right clicks, ticks and a reload. */
final class OlderEra {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private OlderEra() {
    }

    /**
     * Loads the mod before building the world, so the mod's registrations and event handlers exist
     * before a test looks them up.
     */
    static ServerWorld world() {
        ModLoader.load(Dist.DEDICATED_SERVER);
        return new ServerWorld();
    }

    static <T extends Entity> T add(World world, T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        world.func_217376_c(entity);
        return entity;
    }

    static PlayerEntity player(World world, double x, double y, double z) { return add(world, new PlayerEntity(world), x, y, z); }

    /** The player right-clicks the entity with the stack in the main hand. */
    static ActionResultType use(PlayerEntity player, Entity entity, ItemStack held) {
        player.func_184611_a(Hand.MAIN_HAND, held);
        return player.func_190775_a(entity, Hand.MAIN_HAND);
    }

    static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /** Seeds the entity's random so that its next nextInt(bound) passes the test. */
    static void seed(Entity entity, int bound, IntPredicate roll) {
        // Seeds are tried as 0, 1, 2 and so on, so the result is the smallest seed that passes; a
        // test that no value in [0, bound) passes never ends.
        long seed = 0;
        while (!roll.test(new Random(seed).nextInt(bound))) seed++;
        // The match holds only while the entity's next draw is nextInt with this same bound; any
        // other draw first shifts the sequence.
        entity.func_70681_au().setSeed(seed);
    }

    /** The entity saved and loaded into a fresh one of its type, as a chunk save and load does. */
    @SuppressWarnings("unchecked")
    static <T extends Entity> T reload(T entity, World world) {
        // The copy is a fresh entity of the original's type, so it gets its state from the save
        // alone.
        T loaded = (T) entity.func_200600_R().func_200721_a(world);
        loaded.m_20258_(entity.m_20240_(new CompoundTag()));
        return loaded;
    }
}
