/*
 * Checks the sniffer's life cycle: it picks a point of interest, walks there and digs up finds,
 * breeds into an egg that it later lays, and the egg hatches and breaks under some entities. Every
 * test builds its floor and mobs in a fresh level from TestHost. Long tickUntil limits allow for
 * the sniffer's random timers, and TestHost.reload checks that the state in between is saved.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.blocks.SnifferEggBlock;
import com.raldalix.whatareyouvotingfor.entities.Sniffer;
import com.raldalix.whatareyouvotingfor.init.BlockInit;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** The sniffer sniffs out a spot, digs there, breeds into an egg it lays, and the egg hatches. */
class SnifferTest {
    private final ServerLevel level = TestHost.level();

    /**
     * Sniffers always stand at y 64, on top of the y 63 floors built by floor.
     */
    private Sniffer sniffer(double x, double z) { return TestHost.add(level, EntityTypeInit.SNIFFER.get().m_20615_(level), x, 64, z); }

    /**
     * Fills a square of side 2 * radius + 1 at y 63; a radius of 12 gives 25 by 25 blocks.
     */
    private void floor(String id, int x, int z, int radius) {
        for (int dx = -radius; dx <= radius; dx++)
            for (int dz = -radius; dz <= radius; dz++) TestHost.set(level, new BlockPos(x + dx, 63, z + dz), id);
    }

    @Test
    void snifferDigsAtItsPointOfInterestAndLaysTheEggThatBreedingGives() {
        floor("dirt", 0, 0, 12);
        Sniffer digger = sniffer(0.5, 0.5);
        TestHost.tickUntil(level, 20000, digger::hasPointOfInterest);
        BlockPos spot = digger.currentPointOfInterest;
        // Two ticks after the point of interest is picked, the navigation target must be that
        // spot.
        TestHost.tick(level, 2);
        assertEquals(spot, digger.m_21573_().m_26570_().m_77406_());
        // Navigation moves nothing here, so the test walks the sniffer to the spot it was sent to.
        digger.m_6034_(spot.m_123341_() + 0.5, spot.m_123342_(), spot.m_123343_() + 0.5);
        digger.m_5618_(90);
        TestHost.tickUntil(level, 120, () -> !level.m_45976_(ItemEntity.class, digger.m_20191_().m_82400_(4)).isEmpty());
        List<ItemEntity> finds = level.m_45976_(ItemEntity.class, digger.m_20191_().m_82400_(4));
        // A dig yields from one to three item entities near the head.
        assertTrue(finds.size() >= 1 && finds.size() <= 3, finds.size() + " items");
        // A body rotation of 90 faces west, so the head and the finds are 2.4 blocks along -x.
        for (ItemEntity find : finds) {
            assertEquals(digger.m_20185_() - 2.4, find.m_20185_(), 0.3);
            assertEquals(digger.m_20189_(), find.m_20189_(), 0.3);
        }
        TestHost.tickUntil(level, 100, () -> !digger.hasPointOfInterest());
        // After a dig, the delay until the next one is above 1100 ticks.
        assertTrue(digger.digDelay > 1100);

        floor("stone", 60, 0, 3);
        Sniffer mother = sniffer(60.5, 0.5), father = sniffer(61.5, 0.5);
        ServerPlayer player = TestHost.player(level, 60.5, 64, 3.5);
        // Two of this item, one used on each sniffer, start breeding.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42732_, 2));
        player.m_36157_(mother, InteractionHand.MAIN_HAND);
        player.m_36157_(father, InteractionHand.MAIN_HAND);
        TestHost.tickUntil(level, 2000, () -> mother.hasEgg() || father.hasEgg());
        Sniffer layer = mother.hasEgg() ? mother : father;
        // The egg-carrying state must survive a reload before the egg is laid.
        assertTrue(TestHost.reload(layer).hasEgg());
        TestHost.tickUntil(level, 2000, () -> !layer.hasEgg());
        // The egg is laid at the sniffer's own position, on top of the stone floor.
        BlockPos egg = layer.m_20183_();
        assertTrue(level.m_8055_(egg).m_60713_(BlockInit.SNIFFER_EGG.get()));
        assertTrue(level.m_8055_(egg.m_7495_()).m_60713_(TestHost.block("stone")));
    }

    @Test
    void pointOfInterestIsAFarDiggableBlockWithFourAirAbove() {
        // Dirt at distance 2 is too close, the dirt at 8 has stone 4 blocks up at y 67, and stone
        // is not diggable, so only the grass block 8 blocks away qualifies.
        TestHost.set(level, new BlockPos(2, 63, 0), "dirt");
        TestHost.set(level, new BlockPos(8, 63, 0), "dirt");
        TestHost.set(level, new BlockPos(8, 67, 0), "stone");
        TestHost.set(level, new BlockPos(0, 63, 8), "stone");
        TestHost.set(level, new BlockPos(-8, 63, 0), "grass_block");
        Sniffer sniffer = sniffer(0.5, 0.5);
        TestHost.tickUntil(level, 20000, sniffer::hasPointOfInterest);
        // The point of interest is the air block above the chosen ground, at y 64.
        assertEquals(new BlockPos(-8, 64, 0), sniffer.currentPointOfInterest);
    }

    /** Lands the entity on a fresh egg, as the game calls the block's fall hook, until it breaks or 200 landings pass. */
    private boolean breaksUnder(Entity entity, BlockPos pos) {
        BlockState egg = BlockInit.SNIFFER_EGG.get().m_49966_();
        level.m_46597_(pos, egg);
        // The fall distance is 1.0 on every call; the loop stops early once the egg has broken.
        for (int i = 0; i < 200 && !level.m_8055_(pos).m_60795_(); i++) egg.m_60734_().m_142072_(level, egg, pos, entity, 1.0F);
        return level.m_8055_(pos).m_60795_();
    }

    @Test
    void eggHatchesOnRandomTicksAndBreaksUnderPlayersAndGriefingMobsButNeverBats() {
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_46597_(pos, BlockInit.SNIFFER_EGG.get().m_49966_());
        // The egg must pass through each hatch level from 1 to MAX_HATCH_LEVEL in turn, then leave
        // its block empty and one sniffer nearby.
        for (int hatch = 1; hatch <= SnifferEggBlock.MAX_HATCH_LEVEL; hatch++) {
            int wanted = hatch;
            TestHost.tickUntil(level, 2000, () -> level.m_8055_(pos).m_61143_(SnifferEggBlock.HATCH) == wanted);
        }
        TestHost.tickUntil(level, 2000, () -> level.m_8055_(pos).m_60795_());
        List<Sniffer> hatched = level.m_45976_(Sniffer.class, new AABB(-1, 63, -1, 2, 66, 2));
        assertEquals(1, hatched.size());
        assertTrue(hatched.get(0).m_6162_());

        // A player breaks the egg and a bat never does in 200 landings.
        assertTrue(breaksUnder(TestHost.player(level, 0.5, 64, 0.5), pos));
        assertFalse(breaksUnder(EntityType.<Bat>byId("bat").m_20615_(level), pos));
        // With this game rule off, the hatched sniffer cannot break the egg; once the rule is back
        // on, it can.
        level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(false, level.m_7654_());
        assertFalse(breaksUnder(hatched.get(0), pos));
        level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(true, level.m_7654_());
        assertTrue(breaksUnder(hatched.get(0), pos));
    }
}
