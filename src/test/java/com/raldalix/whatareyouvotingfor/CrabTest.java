/*
 * Exercises the crab entity through a shared server level. It covers the natural spawn rule on
 * three ground blocks, wall climbing with a cooldown after letting go, and claw growth that stops
 * at size two. It also covers the wave and claw drop, random start sizes and the saving of claw
 * state. Tests set fields such as clawGrowTime and climbCooldown directly and then tick the level,
 * reading the results back from the same fields. The last test checks the distance and offset
 * helpers the crab uses.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.entities.Crab;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.init.ItemInit;
import com.raldalix.whatareyouvotingfor.util.MiscUtils;
import com.raldalix.whatareyouvotingfor.util.PositionUtils;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The crab's spawn rule, climbing, claw growth, wave and claw drop, spawn setup and saved state. */
class CrabTest {
    private final ServerLevel level = TestHost.level();

    /**
     * Creates a crab from its registered type and hands it to TestHost.add, which returns the crab
     * placed at the given point.
     */
    private Crab crab(double x, double y, double z) { return TestHost.add(level, EntityTypeInit.CRAB.get().m_20615_(level), x, y, z); }

    @Test
    void spawnsOnlyOnItsThreeBlocks() {
        BlockPos pos = new BlockPos(0, 64, 0);
        for (String ground : new String[]{"mud", "mangrove_roots", "muddy_mangrove_roots"}) {
            // Each ground block is put one below the spawn position, and the rule must pass for
            // it; the block name doubles as the failure message.
            TestHost.set(level, pos.m_7495_(), ground);
            assertTrue(SpawnPlacements.m_217074_(EntityTypeInit.CRAB.get(), level, MobSpawnType.NATURAL, pos, RandomSource.m_216327_()), ground);
        }
        TestHost.set(level, pos.m_7495_(), "stone");
        // Stone under the same position must fail, so the rule depends on which ground block is
        // below.
        assertFalse(SpawnPlacements.m_217074_(EntityTypeInit.CRAB.get(), level, MobSpawnType.NATURAL, pos, RandomSource.m_216327_()));
    }

    @Test
    void climbsASolidSideAndWaitsTwentyTicksAfterLettingGo() {
        Crab crab = crab(0.5, 64, 0.5);
        // The stone is one block toward negative z of the crab, which is why the expected motion
        // is 0.2 up and 0.1 toward the wall.
        TestHost.set(level, new BlockPos(0, 64, -1), "stone");
        level.tick();
        assertTrue(crab.isClimbing());
        assertEquals(new Vec3(0.0, 0.2, -0.1), crab.m_20184_());

        // Removing the wall ends the climb; after one more tick the cooldown reads 19, one below
        // the 20 the test name gives.
        level.m_7471_(new BlockPos(0, 64, -1), false);
        level.tick();
        assertFalse(crab.isClimbing());
        assertEquals(19, crab.climbCooldown);
        TestHost.set(level, new BlockPos(0, 64, -1), "stone");
        // Five ticks with the wall back still lie inside the 19 remaining ticks, so the crab must
        // not climb again yet.
        TestHost.tick(level, 5);
        assertFalse(crab.isClimbing(), "no climbing during the cooldown");
    }

    @Test
    void clawGrowsOneSizeWhenItsTimeRunsOutUpToTwo() {
        Crab crab = crab(0.5, 64, 0.5);
        crab.setClawSize(1);
        // A grow time of 0 makes the next tick raise the size from 1 to 2 and draw a new time in
        // the range 6000 to 11999.
        crab.clawGrowTime = 0;
        level.tick();
        assertEquals(2, crab.getClawSize());
        assertTrue(crab.clawGrowTime >= 6000 && crab.clawGrowTime < 12000);
        // Running out again at size two must leave the size at 2.
        crab.clawGrowTime = 0;
        level.tick();
        assertEquals(2, crab.getClawSize(), "the size stays at two");
    }

    @Test
    void wavesAndAFullClawMayDropAtTheActionPoint() {
        Crab crab = crab(0.5, 64, 0.5);
        crab.m_217043_().m_188584_(7);
        crab.setClawSize(2);
        int ticks = 0;
        // Grow time is reset to 100 on every tick so growth never runs out during the loop, which
        // stops once the claw size leaves 2 or after 200000 ticks; the size check after it fails
        // if the cap was reached first.
        while (crab.getClawSize() == 2 && ticks++ < 200_000) {
            crab.clawGrowTime = 100;
            level.tick();
        }
        assertEquals(0, crab.getClawSize());
        // The level's recorded broadcasts must include both event values 4 and 5 for this crab.
        assertTrue(level.broadcastEvents.stream().anyMatch(e -> e.getKey() == crab && e.getValue() == 4));
        assertTrue(level.broadcastEvents.stream().anyMatch(e -> e.getKey() == crab && e.getValue() == 5));
        // The first item entity inside the crab's box grown by 3 must hold the crab claw item.
        assertEquals(ItemInit.CRAB_CLAW.get(), level.m_45976_(ItemEntity.class, crab.m_20191_().m_82400_(3)).get(0).m_32055_().m_41720_());
    }

    @Test
    void spawnedCrabsStartWithClawSizesZeroToTwo() {
        Set<Integer> sizes = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            // Sixty crabs go through the type's spawn call with NATURAL, and across them the sizes
            // seen must be exactly 0, 1 and 2.
            Crab crab = EntityTypeInit.CRAB.get().m_20600_(level, null, null, null, new BlockPos(0, 64, 0), MobSpawnType.NATURAL, false, false);
            sizes.add(crab.getClawSize());
        }
        assertEquals(Set.of(0, 1, 2), sizes);
    }

    @Test
    void clawSizeAndGrowTimeSurviveSaveAndLoad() {
        Crab crab = crab(0.5, 64, 0.5);
        crab.setClawSize(1);
        crab.clawGrowTime = 1234;
        // The state goes through a fresh tag into a new crab, so the size and the value 1234 must
        // survive through saved data alone.
        CompoundTag tag = crab.m_20240_(new CompoundTag());
        Crab loaded = EntityTypeInit.CRAB.get().m_20615_(level);
        loaded.m_20258_(tag);
        assertEquals(1, loaded.getClawSize());
        assertEquals(1234, loaded.clawGrowTime);
    }

    /**
     * Rounds each component to six decimals so float noise from the yaw rotation cannot break
     * exact Vec3 equality.
     */
    private static Vec3 round(Vec3 v) { return new Vec3(Math.round(v.f_82479_ * 1e6) / 1e6, Math.round(v.f_82480_ * 1e6) / 1e6, Math.round(v.f_82481_ * 1e6) / 1e6); }

    @Test
    void distancesAndOffsetsTheCrabUses() {
        Crab crab = crab(0.5, 64.0, 0.5);
        // The crab at 0.5,64,0.5 and the block 0,64,0 differ by 0.5 in both x and z, giving 0.5
        // times root two, about 0.707.
        assertEquals(0.5F * (float) Math.sqrt(2), MiscUtils.distanceToBlockPos(crab, new BlockPos(0, 64, 0)), 1e-6, "measured from the block's corner");
        // A 3-4-5 triangle: the distance from the origin to 3,4,0 is 5.
        assertEquals(5.0F, MiscUtils.distanceBetweenVecs(new Vec3(0, 0, 0), new Vec3(3, 4, 0)), 1e-6);
        // The claw's drop point is one block up and half a block out, turning with the body yaw.
        assertEquals(new Vec3(1.0, 65.0, 0.5), round(PositionUtils.getOffsetPos(crab, -0.5, 1.0, 0.0, 0.0F, 0.0F)));
        // Yaw 90 turns the half-block offset from +x to +z, so x stays at 0.5 and z becomes 0.5 +
        // 0.5 = 1.0.
        assertEquals(new Vec3(0.5, 65.0, 1.0), round(PositionUtils.getOffsetPos(crab, -0.5, 1.0, 0.0, 0.0F, 90.0F)));
    }
}
