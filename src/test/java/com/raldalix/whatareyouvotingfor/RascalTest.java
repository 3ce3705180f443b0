/*
 * Checks the rascal: the spawner that joins a loaded level, the hide-and-seek game, the
 * hiding-spot rules and the world capability's save data. Each test instance gets its own fresh
 * level from TestHost. Blocks, players and ticks come from TestHost too. The world rascal
 * capability holds the spawn cooldown and the current rascal's id, and both the spawner test and
 * the save test read it.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.capabilities.WorldRascal;
import com.raldalix.whatareyouvotingfor.capabilities.WorldRascalProvider;
import com.raldalix.whatareyouvotingfor.customspawners.RascalSpawner;
import com.raldalix.whatareyouvotingfor.entities.Rascal;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The rascal spawner joins a loaded level and spawns a rascal in a mineshaft; the rascal plays hide and seek. */
class RascalTest {
    private final ServerLevel level = TestHost.level();

    /**
     * orElseThrow makes a test fail at once if the level lacks the capability.
     */
    private WorldRascal worldRascal(ServerLevel level) { return level.getCapability(WorldRascalProvider.WORLD_RASCAL).resolve().orElseThrow(); }

    private Rascal rascal(double x, double y, double z) { return TestHost.add(level, EntityTypeInit.RASCAL.get().m_20615_(level), x, y, z); }

    /** A stone floor at (x, 63, z) with a ring of stone walls, one or two high, around the block above it. */
    private void alcove(int x, int z, int height) {
        // Sets the floor first, then eight wall blocks per layer around the column at (x, z),
        // leaving the column above the floor open.
        TestHost.set(level, new BlockPos(x, 63, z), "stone");
        for (int y = 64; y < 64 + height; y++)
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++) if (dx != 0 || dz != 0) TestHost.set(level, new BlockPos(x + dx, y, z + dz), "stone");
    }

    @Test
    void loadedLevelGetsARascalSpawnerThatSpawnsInAMineshaftAfterTheCooldown() {
        // Posting the load event is what adds the spawner; exactly one must be present afterwards.
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        assertEquals(1, level.getCustomSpawners().stream().filter(s -> s instanceof RascalSpawner).count());
        // Registers a mineshaft covering x and z from 0 to 16 between y -64 and 0, so only
        // positions in that box count as being in a mineshaft.
        level.m_215010_().add(ForgeRegistries.STRUCTURES.getValue(new ResourceLocation("mineshaft")), new AABB(0, -64, 0, 16, 0, 16));
        // Stone layers every 4 blocks in y give the spawner solid ground throughout the mineshaft
        // box.
        for (int y = -64; y < 0; y += 4)
            for (int x = 0; x < 16; x++)
                for (int z = 0; z < 16; z++) TestHost.set(level, new BlockPos(x, y, z), "stone");
        ServerPlayer player = TestHost.player(level, 8.5, -40, 8.5);
        // A short cooldown of 5 keeps the wait small; after 3 ticks it must have dropped below 5.
        worldRascal(level).setRascalSpawnCooldown(5);
        TestHost.tick(level, 3);
        assertTrue(worldRascal(level).getRascalSpawnCooldown() < 5);
        TestHost.tickUntil(level, 2000, () -> !level.m_45976_(Rascal.class, new AABB(-60, -64, -60, 70, 0, 70)).isEmpty());

        List<Rascal> rascals = level.m_45976_(Rascal.class, new AABB(-60, -64, -60, 70, 0, 70));
        assertEquals(1, rascals.size());
        Rascal rascal = rascals.get(0);
        assertTrue(Rascal.isInMineshaft(level, rascal.m_20183_()));
        // The rascal must appear within 48 blocks of the player on both x and z.
        assertTrue(Math.abs(rascal.m_20185_() - player.m_20185_()) <= 48 && Math.abs(rascal.m_20189_() - player.m_20189_()) <= 48);
        // After a spawn, the rascal gets a despawn delay of 18000, the cooldown is reset to 12000,
        // and the capability records the new rascal's id.
        assertEquals(18000, rascal.getDespawnDelay());
        assertEquals(12000, worldRascal(level).getRascalSpawnCooldown());
        assertEquals(rascal.m_20148_(), worldRascal(level).getRascalID());

        ServerLevel reloaded = new ServerLevel(level.m_7654_());
        // Copies the capabilities through their serialized form, the way a save and load would, to
        // show the cooldown and id survive.
        reloaded.deserializeCaps(level.serializeCaps());
        assertEquals(12000, worldRascal(reloaded).getRascalSpawnCooldown());
        assertEquals(rascal.m_20148_(), worldRascal(reloaded).getRascalID());
    }

    @Test
    void rascalHidesThreeTimesThenGiftsTheSeekerAndLeaves() {
        // Four two-high alcoves 20 blocks from the origin, one in each direction, give the rascal
        // enough spots for three rounds.
        for (int[] spot : new int[][]{{20, 0}, {0, 20}, {-20, 0}, {0, -20}}) alcove(spot[0], spot[1], 2);
        Rascal rascal = rascal(0.5, 64, 0.5);
        ServerPlayer seeker = TestHost.player(level, 3.5, 64, 0.5);
        // One tick is enough for the rascal to choose the nearby player as its seeker and for the
        // find advancement to be awarded.
        TestHost.tick(level, 1);
        assertEquals(seeker.m_20148_(), rascal.getSeekingPlayerUUID());
        assertTrue(TestHost.awarded(seeker, "adventure/find_rascal"));
        for (int round = 1; round <= 3; round++) {
            TestHost.tickUntil(level, 200, () -> rascal.getCurrentHidingSpot() != null);
            if (round == 1) {
                // After the first hide, a reload must keep the seeker, progress 1 and the first
                // hiding spot.
                Rascal loaded = TestHost.reload(rascal);
                assertEquals(seeker.m_20148_(), loaded.getSeekingPlayerUUID());
                assertEquals(1, loaded.gameProgress);
                assertEquals(rascal.firstHidingSpot, loaded.firstHidingSpot);
            }
            // Out of the seeker's sight the rascal slips into its spot; then the seeker looks down into it.
            seeker.m_6034_(200.5, 64, 0.5);
            // Waits until the rascal is both hiding and findable before the seeker moves in.
            TestHost.tickUntil(level, 300, () -> rascal.isHiding() && rascal.canBeFound());
            BlockPos spot = rascal.getCurrentHidingSpot();
            // Places the seeker 4 blocks above the spot's centre, looking down into it.
            seeker.m_6034_(spot.m_123341_() + 0.5, spot.m_123342_() + 4, spot.m_123343_() + 0.5);
            // Copied into a local so the lambda can capture it; each find must raise the progress
            // by one.
            int next = round + 1;
            TestHost.tickUntil(level, 100, () -> rascal.gameProgress == next);
        }
        // Waits up to 200 ticks for the rascal's m_213877_ check to hold after the third find.
        TestHost.tickUntil(level, 200, rascal::m_213877_);
        assertTrue(TestHost.awarded(seeker, "adventure/win_hide_and_seek"));
        // The reward must be an emerald item within the rascal's box inflated by 3 blocks.
        assertTrue(level.m_45976_(ItemEntity.class, rascal.m_20191_().m_82400_(3)).stream().anyMatch(i -> i.m_32055_().m_150930_(TestHost.item("emerald"))));

        // A second game, 100 blocks from the first, so the first rascal plays no part in it.
        ServerPlayer quitter = TestHost.player(level, 100.5, 64, 0.5);
        Rascal other = rascal(102.5, 64, 0.5);
        TestHost.tick(level, 1);
        assertEquals(quitter.m_20148_(), other.getSeekingPlayerUUID());
        // After this ability flag is set on the seeker, one tick must reset the game to progress 0
        // and clear the seeker.
        quitter.m_150110_().f_35937_ = true;
        TestHost.tick(level, 1);
        assertEquals(0, other.gameProgress);
        assertNull(other.getSeekingPlayerUUID());
    }

    @Test
    void hidingSpotIsAWalledFloorOutOfTheSeekersReachAndSightAwayFromEarlierSpotsAndInTheRascalsMineshaft() {
        Rascal rascal = rascal(0.5, 64, 0.5);
        ServerPlayer seeker = TestHost.player(level, 0.5, 64, 0.5);
        alcove(20, 0, 1);
        // Without a seeker the spot is rejected; the same spot is accepted once the rascal has
        // one.
        assertFalse(rascal.isValidHidingSpot(level, new BlockPos(20, 63, 0)));
        rascal.setSeekingPlayerUUID(seeker.m_20148_());
        assertTrue(rascal.isValidHidingSpot(level, new BlockPos(20, 63, 0)));

        // This fully walled spot at (10, 10) is rejected, while the same walls at (20, 0) were
        // accepted.
        alcove(10, 10, 1);
        assertFalse(rascal.isValidHidingSpot(level, new BlockPos(10, 63, 10)));
        alcove(-20, 0, 1);
        // Removing one wall block from the ring makes the spot invalid.
        TestHost.set(level, new BlockPos(-19, 64, 0), "air");
        assertFalse(rascal.isValidHidingSpot(level, new BlockPos(-20, 63, 0)));
        // A bare floor at (0, 63, 20) walled only on the z 19 side: with two of its three blocks
        // it fails, and adding the third at x -1 makes it valid.
        TestHost.set(level, new BlockPos(0, 63, 20), "stone");
        TestHost.set(level, new BlockPos(0, 64, 19), "stone");
        TestHost.set(level, new BlockPos(1, 64, 19), "stone");
        assertFalse(rascal.isValidHidingSpot(level, new BlockPos(0, 63, 20)));
        TestHost.set(level, new BlockPos(-1, 64, 19), "stone");
        assertTrue(rascal.isValidHidingSpot(level, new BlockPos(0, 63, 20)));

        // A spot 8 blocks from the first hiding spot is rejected; clearing the field removes that
        // rule.
        rascal.firstHidingSpot = new BlockPos(20, 63, 8);
        assertFalse(rascal.isValidHidingSpot(level, new BlockPos(20, 63, 0)));
        rascal.firstHidingSpot = null;
        // The mineshaft box covers x -5 to 5 and z -5 to 25, so (0, 63, 20) lies inside it with
        // the rascal and (20, 63, 0) does not, and only the former stays valid.
        level.m_215010_().add(ForgeRegistries.STRUCTURES.getValue(new ResourceLocation("mineshaft")), new AABB(-5, 60, -5, 5, 70, 25));
        assertFalse(rascal.isValidHidingSpot(level, new BlockPos(20, 63, 0)));
        assertTrue(rascal.isValidHidingSpot(level, new BlockPos(0, 63, 20)));
    }

    @Test
    void worldRascalKeepsItsCooldownAndItsIdOnlyWhenItHasOne() {
        WorldRascal saved = new WorldRascal();
        saved.setRascalID(UUID.randomUUID());
        saved.setRascalSpawnCooldown(42);
        CompoundTag tag = new CompoundTag();
        saved.saveNBTData(tag);
        WorldRascal loaded = new WorldRascal();
        // Round-trips a random id and the cooldown through NBT.
        loaded.loadNBTData(tag);
        assertEquals(saved.getRascalID(), loaded.getRascalID());
        assertEquals(42, loaded.getRascalSpawnCooldown());

        saved.setRascalID(null);
        CompoundTag withoutId = new CompoundTag();
        saved.saveNBTData(withoutId);
        // A null id writes no RascalID key at all.
        assertFalse(withoutId.m_128441_("RascalID"));
        // This instance already holds an id from the first load; loading a tag without the key
        // sets it back to null, while the cooldown still reads 42.
        loaded.loadNBTData(withoutId);
        assertNull(loaded.getRascalID());
        assertEquals(42, loaded.getRascalSpawnCooldown());
    }
}
