/*
 * Tests that a crab claw held in either hand raises the player's block reach from 4.5 to 6.5. A
 * placement farther than reach minus two (4.5 blocks) takes one point of damage from the off-hand
 * claw and none from the main-hand one. A break-speed event at that range ends with speed zero.
 * Each test drives the mod's handlers only by posting Forge events against one level, one player
 * at 0,64,0 and a default stone state.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.raldalix.whatareyouvotingfor.init.ItemInit;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

/** A held crab claw lengthens reach by two, wears when placing far and stops breaking far. */
class CrabClawTest {
    /**
     * JUnit 5 builds a new instance for each test method, so each test gets its own level and
     * player, and claw damage does not carry over between tests.
     */
    private final ServerLevel level = TestHost.level();
    private final ServerPlayer player = TestHost.player(level, 0, 64, 0);
    private final BlockState stone = TestHost.block("stone").m_49966_();

    /**
     * The player stands at z 0, so the z of pos sets how far the placement is; the stone state is
     * the same for every call.
     */
    private void place(BlockPos pos) { MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, stone, player)); }

    @Test
    void eitherHandGivesTwoMoreBlocksOfReach() {
        // With nothing held the reach is 4.5; the claw must add exactly 2.
        assertEquals(4.5, player.getBlockReach(), 1e-9);
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ItemInit.CRAB_CLAW.get()));
        assertEquals(6.5, player.getBlockReach(), 1e-9);
        // The off hand is emptied first, so the last check proves that the main hand alone gives
        // the bonus and that the first result did not come from two claws adding up.
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.CRAB_CLAW.get()));
        assertEquals(6.5, player.getBlockReach(), 1e-9);
    }

    @Test
    void placingBeyondReachMinusTwoWearsTheOffhandClawFirst() {
        ItemStack main = new ItemStack(ItemInit.CRAB_CLAW.get()), off = new ItemStack(ItemInit.CRAB_CLAW.get());
        player.m_21008_(InteractionHand.MAIN_HAND, main);
        player.m_21008_(InteractionHand.OFF_HAND, off);
        // Reach 6.5 minus two leaves 4.5, so a block 4 away is inside that range and costs
        // nothing, while one 5 away is outside it and costs one damage.
        place(new BlockPos(0, 64, 4));
        assertEquals(0, off.m_41773_(), "4 blocks is within reach minus two");
        place(new BlockPos(0, 64, 5));
        assertEquals(1, off.m_41773_());
        // The main-hand claw stays at 0 damage, so one placement wears a single claw, the off-hand
        // one first.
        assertEquals(0, main.m_41773_());
    }

    @Test
    void breakingBeyondReachMinusTwoGetsNoSpeed() {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.CRAB_CLAW.get()));
        PlayerEvent.BreakSpeed near = new PlayerEvent.BreakSpeed(player, stone, 1.0F, new BlockPos(0, 64, 4));
        PlayerEvent.BreakSpeed far = new PlayerEvent.BreakSpeed(player, stone, 1.0F, new BlockPos(0, 64, 5));
        // Both events start at speed 1.0; the one 4 blocks away keeps it, and the one 5 away,
        // beyond 4.5, is set to 0.
        MinecraftForge.EVENT_BUS.post(near);
        MinecraftForge.EVENT_BUS.post(far);
        assertEquals(1.0F, near.getNewSpeed());
        assertEquals(0.0F, far.getNewSpeed());
    }
}
