/*
 * Builds tuff golems in a fresh server level per test instance by setting a carved pumpkin and
 * posting Forge's place event, then finding golems in the column below it. The tests cover which
 * block stacks build a golem and whether wool gives a cloak, item exchange with a player, the
 * wake, fetch, return and freeze cycle under ticks, the save round-trip, the drop on death and the
 * wool colour lookup.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.entities.TuffGolem;
import com.raldalix.whatareyouvotingfor.events.CreateGolemsEvent;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

/** The tuff golem is built from blocks, holds an item for a player, and lives by its goals. */
class TuffGolemTest {
    private final ServerLevel level = TestHost.level();

    /**
     * The pumpkin is set before the event is posted with the state now at pos. The box is one
     * block wide and runs from three blocks below the pumpkin up to its base: for a pumpkin at
     * (0,65,0) it spans x 0..1, y 62..65, z 0..1, which covers a golem at any block of a
     * wool-tuff-pumpkin stack.
     */
    private List<TuffGolem> placePumpkin(BlockPos pos, ServerPlayer placer) {
        TestHost.set(level, pos, "carved_pumpkin");
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, level.m_8055_(pos), placer));
        return level.m_45976_(TuffGolem.class, new AABB(pos.m_123341_(), pos.m_123342_() - 3, pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_(), pos.m_123343_() + 1));
    }

    @Test
    void pumpkinOnTuffBuildsAGolemFacingThePlacerCloakedByWoolUnder() {
        ServerPlayer placer = TestHost.player(level, 3.5, 64, 5.5);
        placer.m_146922_(150);
        TestHost.set(level, new BlockPos(0, 64, 0), "tuff");
        List<TuffGolem> plain = placePumpkin(new BlockPos(0, 65, 0), placer);
        assertEquals(1, plain.size());
        assertFalse(plain.get(0).hasCloak());
        assertEquals(-45, plain.get(0).m_146908_());
        // The golem stands at the tuff's block, one below the pumpkin.
        assertEquals(new BlockPos(0, 64, 0), plain.get(0).m_20183_());
        assertTrue(level.m_8055_(new BlockPos(0, 64, 0)).m_60795_() && level.m_8055_(new BlockPos(0, 65, 0)).m_60795_());

        // Builds sit ten blocks apart on x so each narrow search box finds only its own golem.
        TestHost.set(level, new BlockPos(10, 63, 0), "light_blue_wool");
        TestHost.set(level, new BlockPos(10, 64, 0), "tuff");
        List<TuffGolem> cloaked = placePumpkin(new BlockPos(10, 65, 0), placer);
        assertEquals(1, cloaked.size());
        assertTrue(cloaked.get(0).hasCloak());
        assertEquals(DyeColor.LIGHT_BLUE, cloaked.get(0).getCloakColor());
        for (int y = 63; y <= 65; y++) assertTrue(level.m_8055_(new BlockPos(10, y, 0)).m_60795_());

        // The pumpkin is set directly so the block snapshot and entity count are taken between
        // setting it and posting the event; unchanged values afterwards show a pumpkin on stone
        // builds nothing.
        TestHost.set(level, new BlockPos(20, 64, 0), "stone");
        TestHost.set(level, new BlockPos(20, 65, 0), "carved_pumpkin");
        Map<BlockPos, BlockState> before = Map.copyOf(level.blocks());
        int entities = level.entities().size();
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, new BlockPos(20, 65, 0), level.m_8055_(new BlockPos(20, 65, 0)), placer));
        assertEquals(before, level.blocks());
        assertEquals(entities, level.entities().size());

        TestHost.set(level, new BlockPos(30, 64, 0), "tuff");
        assertEquals(1, placePumpkin(new BlockPos(30, 65, 0), null).size(), "a placement with no placing entity builds too");
    }

    @Test
    void cloakedGolemTakesAndGivesBackAnItemThenWakesFetchesReturnsAndFreezes() {
        ServerPlayer player = TestHost.player(level, 2.5, 64, 2.5);
        player.m_146922_(135);
        TestHost.set(level, new BlockPos(0, 64, 0), "white_wool");
        TestHost.set(level, new BlockPos(0, 65, 0), "tuff");
        TuffGolem golem = placePumpkin(new BlockPos(0, 66, 0), player).get(0);
        // From five seeds the give takes exactly one: four stay in hand, the golem shows one, and
        // the mod's advancement is granted.
        ItemStack seeds = new ItemStack(Items.f_42733_, 5);
        player.m_21008_(InteractionHand.MAIN_HAND, seeds);
        assertEquals(InteractionResult.SUCCESS, player.m_36157_(golem, InteractionHand.MAIN_HAND));
        assertEquals(4, seeds.m_41613_());
        assertEquals(1, golem.getDisplayedItem().m_41613_());
        assertTrue(TestHost.awarded(player, "adventure/give_tuff_golem_item"));
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.m_36157_(golem, InteractionHand.MAIN_HAND);
        assertTrue(player.m_21205_().m_150930_(Items.f_42733_) && golem.noDisplayedItem());
        // With f_35937_ set, a use holding the one returned seed keeps that seed in hand while the
        // golem still takes an item.
        player.m_150110_().f_35937_ = true;
        player.m_36157_(golem, InteractionHand.MAIN_HAND);
        assertTrue(player.m_21205_().m_41613_() == 1 && !golem.noDisplayedItem());
        // Uncloaked and emptied, the golem is used with the seed still in hand and stays empty.
        golem.setDisplayedItem(ItemStack.f_41583_);
        golem.setHasCloak(false);
        player.m_36157_(golem, InteractionHand.MAIN_HAND);
        assertTrue(golem.noDisplayedItem());
        // Green, not the white of the wool, so the reload below shows the saved colour is the
        // current one.
        golem.setHasCloak(true);
        golem.setCloakColour(DyeColor.GREEN);

        // Once awake, returnToPos is the wool's position, the bottom of the built stack.
        TestHost.tickUntil(level, 40000, golem::isAwake);
        assertEquals(new BlockPos(0, 64, 0), golem.returnToPos);
        TestHost.add(level, new ItemEntity(level, 1.5, 64, 0.5, new ItemStack(Items.f_42521_, 2)), 1.5, 64, 0.5);
        TestHost.tickUntil(level, 200, () -> !golem.noDisplayedItem());
        assertTrue(golem.getDisplayedItem().m_150930_(Items.f_42521_));

        // Navigation moves nothing here, so the test takes the golem away from home and back.
        golem.m_6034_(3.5, 64, 0.5);
        // Two ticks after returning turns true, the target read through
        // m_21573_().m_26570_().m_77406_() must be returnToPos.
        TestHost.tickUntil(level, 2000, () -> golem.returning);
        TestHost.tick(level, 2);
        assertEquals(golem.returnToPos, golem.m_21573_().m_26570_().m_77406_());
        golem.m_6034_(0.5, 64, 0.5);
        TestHost.tickUntil(level, 4, () -> !golem.isAwake());
        // f_20883_ must be -45 exactly, while m_146908_ may be off by up to 0.001.
        assertEquals(-45, golem.f_20883_);
        assertEquals(-45, golem.m_146908_(), 1e-3);

        // Each check after the reload reads state set during this test: the green cloak, the
        // fetched item and the return position.
        TuffGolem loaded = TestHost.reload(golem);
        assertTrue(loaded.hasCloak());
        assertEquals(DyeColor.GREEN, loaded.getCloakColor());
        assertTrue(loaded.getDisplayedItem().m_150930_(Items.f_42521_));
        assertEquals(golem.returnToPos, loaded.returnToPos);

        golem.m_6469_(new DamageSource("generic", null), 100);
        assertTrue(level.m_45976_(ItemEntity.class, golem.m_20191_().m_82400_(1)).stream().anyMatch(i -> i.m_32055_().m_150930_(Items.f_42521_)));
    }

    @Test
    void anItemGivenWhileItWalksToAGroundItemIsKeptAndTheGroundItemLeft() {
        ServerPlayer player = TestHost.player(level, 2.5, 64, 2.5);
        TestHost.set(level, new BlockPos(0, 64, 0), "white_wool");
        TestHost.set(level, new BlockPos(0, 65, 0), "tuff");
        TuffGolem golem = placePumpkin(new BlockPos(0, 66, 0), player).get(0);
        TestHost.tickUntil(level, 40000, golem::isAwake);
        ItemEntity ground = TestHost.add(level, new ItemEntity(level, 4.5, 64, 0.5, new ItemStack(Items.f_42521_, 2)), 4.5, 64, 0.5);
        // The give comes only once navigation holds a path, so the golem is already walking to the
        // ground item.
        TestHost.tickUntil(level, 200, () -> golem.m_21573_().m_26570_() != null);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42733_));
        player.m_36157_(golem, InteractionHand.MAIN_HAND);
        // Navigation moves nothing here, so the test puts the golem beside the item.
        golem.m_6034_(3.5, 64, 0.5);
        // Sixty ticks beside the item must leave the given seed shown and the ground stack still
        // at two.
        TestHost.tick(level, 60);
        assertTrue(golem.getDisplayedItem().m_150930_(Items.f_42733_));
        assertEquals(2, ground.m_32055_().m_41613_());
    }

    @Test
    void woolColourIsReadFromTheBlockIdWithRedForNoColour() {
        TestHost.level();
        // Each light pair checks that a two-word colour is not read as its last word; tuff, being
        // no wool, falls back to red.
        assertEquals(DyeColor.LIGHT_BLUE, CreateGolemsEvent.dyeColourForWoolBlock(TestHost.block("light_blue_wool")));
        assertEquals(DyeColor.BLUE, CreateGolemsEvent.dyeColourForWoolBlock(TestHost.block("blue_wool")));
        assertEquals(DyeColor.GRAY, CreateGolemsEvent.dyeColourForWoolBlock(TestHost.block("gray_wool")));
        assertEquals(DyeColor.LIGHT_GRAY, CreateGolemsEvent.dyeColourForWoolBlock(TestHost.block("light_gray_wool")));
        assertEquals(DyeColor.RED, CreateGolemsEvent.dyeColourForWoolBlock(TestHost.block("tuff")));
    }
}
