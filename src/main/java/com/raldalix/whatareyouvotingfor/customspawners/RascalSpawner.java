/*
 * A custom spawner that places a rascal in a mineshaft below a player. Each call first syncs with
 * the level's WorldRascal capability: it looks up the stored rascal by UUID, lowers the stored
 * cooldown by one while that rascal is not found or fails either of its two state checks, and
 * copies the result into spawnCooldown. spawn only goes ahead once that cooldown is 0. On success
 * it records the new rascal's UUID and resets the cooldown to SPAWN_DELAY, both in the field and
 * in the capability.
 */
package com.raldalix.whatareyouvotingfor.customspawners;

import com.raldalix.whatareyouvotingfor.capabilities.WorldRascalProvider;
import com.raldalix.whatareyouvotingfor.entities.Rascal;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.NaturalSpawner;

public class RascalSpawner implements CustomSpawner {
    private final RandomSource random = RandomSource.m_216327_();
    /**
     * After each successful spawn the cooldown is 12000, and it drops by at most one per call.
     */
    private int SPAWN_DELAY = 12000;
    /**
     * At most 20 random positions are tried per attempt; if all of them miss, the call returns 0
     * and the next call tries again.
     */
    private int FIND_SPAWN_LOCATION_ATTEMPTS = 20;

    public int spawnCooldown;

    /**
     * Kept across calls, so a lookup that finds no Rascal leaves the previous reference in place.
     */
    public Rascal currentRascal;

    public int m_7995_(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies) {
        level.getCapability(WorldRascalProvider.WORLD_RASCAL)
                .ifPresent(capability -> {
                    Entity foundEntity = level.m_8791_(capability.getRascalID());
                    if (foundEntity instanceof Rascal) {
                        this.currentRascal = (Rascal) foundEntity;
                    }

                    // The cooldown only runs down while no living rascal is around
                    if ((this.currentRascal == null || this.currentRascal.m_213877_() || this.currentRascal.m_21224_()) && this.spawnCooldown > 0) {
                        capability.setRascalSpawnCooldown(capability.getRascalSpawnCooldown() - 1);
                    }

                    this.spawnCooldown = capability.getRascalSpawnCooldown();
                });

        // If the capability is absent, spawnCooldown keeps its last value and spawn still runs on
        // it.
        if (spawn(level)) {
            return 1;
        }

        return 0;
    }

    private boolean spawn(ServerLevel level) {
        ServerPlayer player = level.m_8890_();
        // Without a player there is no centre to search around, so nothing spawns.
        if (player == null) {
            return false;
        }
        if (this.spawnCooldown > 0) {
            return false;
        }
        else {
            BlockPos playerPos = player.m_20183_();
            BlockPos spawnPos = findSpawnPositionNear(level, playerPos, 48);
            if (spawnPos != null && hasEnoughSpace(level, spawnPos)) {
                Rascal rascal = EntityTypeInit.RASCAL.get().m_20600_(level, null, null, null, spawnPos, MobSpawnType.STRUCTURE, false, false);
                // A null result leaves the cooldown untouched, so the next call tries again.
                if (rascal != null) {
                    rascal.setDespawnDelay(18000);

                    // The field is set as well as the capability, so this spawner stops trying at
                    // once instead of waiting for the next sync.
                    this.spawnCooldown = SPAWN_DELAY;
                    level.getCapability(WorldRascalProvider.WORLD_RASCAL)
                            .ifPresent(capability -> {
                                capability.setRascalID(rascal.m_20148_());
                                capability.setRascalSpawnCooldown(SPAWN_DELAY);
                            });

                    return true;
                }
            }

            return false;
        }
    }

    @Nullable
    private BlockPos findSpawnPositionNear(ServerLevel level, BlockPos pos, int range) {
        BlockPos result = null;

        for(int i = 0; i < FIND_SPAWN_LOCATION_ATTEMPTS; ++i) {
            // Offsets run from -range to range - 1. For example, with range 48 a draw below 96
            // minus 48 gives -48 to 47 around the player's x, and the same holds for z.
            int x = pos.m_123341_() + this.random.m_188503_(range * 2) - range;
            int z = pos.m_123343_() + this.random.m_188503_(range * 2) - range;
            // Y is -64 plus a draw below 64, so it falls between -64 and -1, whatever the player's
            // own height.
            int y = -64 + this.random.m_188503_(64);
            BlockPos candidate = new BlockPos(x, y, z);
            if (Rascal.isInMineshaft(level, candidate) && NaturalSpawner.m_47051_(SpawnPlacements.Type.ON_GROUND, level, candidate, EntityTypeInit.RASCAL.get())) {
                result = candidate;
                break;
            }
        }

        return result;
    }

    private boolean hasEnoughSpace(BlockGetter level, BlockPos pos) {
        // Covers the 2×3×2 box from pos to pos offset by (1, 2, 1); every cell's shape must pass
        // the emptiness test, so a single solid cell rejects the spot.
        for(BlockPos blockpos : BlockPos.m_121940_(pos, pos.m_7918_(1, 2, 1))) {
            if (!level.m_8055_(blockpos).m_60812_(level, blockpos).m_83281_()) {
                return false;
            }
        }

        return true;
    }
}
