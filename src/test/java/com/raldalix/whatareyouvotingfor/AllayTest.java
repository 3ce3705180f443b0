/*
 * Tests the allay in an OlderEra world. Helpers spawn an allay holding a given count of BERRIES
 * and drop item entities at height 64; each test then ticks the world and checks the held count,
 * the stacks left on the ground or the navigation target. A static listener cancels
 * AnimalTameEvent while the shared flag cancelTaming is set, so one test can show a cancelled tame
 * leaves the allay untamed. The last test subclasses AllayRenderer to reach getRenderAmount.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.entities.AllayEntity;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.renderers.AllayRenderer;
import java.util.List;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import org.junit.jupiter.api.Test;

/** The allay tamed, handed an item, collecting, depositing and returning items, sitting; its pickup rule and pile. */
class AllayTest {
    private static final Item BERRIES = Items.field_222112_pR;
    /**
     * Static and read by a listener that lives for the whole run; a test that sets it must clear
     * it again, or taming in later tests would be cancelled.
     */
    private static boolean cancelTaming;

    static {
        // Sits in a static block so the listener is added once for the class, not once per test
        // instance.
        MinecraftForge.EVENT_BUS.addListener((AnimalTameEvent event) -> event.setCanceled(cancelTaming));
    }

    /**
     * A berries count of 0 gives an empty held stack, so the allay starts with nothing.
     */
    private static AllayEntity allay(World world, double x, double y, double z, int berries) {
        AllayEntity allay = OlderEra.add(world, EntityTypeInit.ALLAY.get().func_200721_a(world), x, y, z);
        allay.func_184611_a(Hand.MAIN_HAND, new ItemStack(BERRIES, berries));
        return allay;
    }

    private static ItemEntity item(World world, double x, double z, Item item, int count) {
        return OlderEra.add(world, new ItemEntity(world, x, 64, z, new ItemStack(item, count)), x, 64, z);
    }

    private static int held(AllayEntity allay) { return allay.func_184614_ca().func_190916_E(); }

    /** Ticks until the allay holds the given count, then returns the berry stacks lying in the world. */
    private static List<Integer> tickUntilHolding(World world, AllayEntity allay, int count) {
        // Stops after 2000 ticks so a stuck allay fails the assertion with its held count instead
        // of looping forever.
        for (int t = 0; t < 2000 && held(allay) != count; t++) world.tick();
        assertEquals(count, held(allay));
        // Counts only BERRIES stacks within 8 blocks of the allay's box, one entry per item
        // entity, so [9] means a single dropped stack of 9.
        return world.func_217357_a(ItemEntity.class, allay.func_174813_aQ().func_72314_b(8, 8, 8)).stream()
                .map(ItemEntity::func_92059_d).filter(s -> s.func_77973_b() == BERRIES).map(ItemStack::func_190916_E).toList();
    }

    @Test
    void tamedByACookieOnAPassingRollItTakesAnItemAndSitsForItsOwner() {
        ServerWorld world = OlderEra.world();
        PlayerEntity player = OlderEra.player(world, 0, 64, 0);
        AllayEntity allay = allay(world, 2, 64, 0, 0);
        // Three uses follow: one whose roll predicate rejects 0, one that accepts 0 while the tame
        // event is cancelled, and one that succeeds; only the last tames.
        OlderEra.seed(allay, 3, roll -> roll != 0);
        OlderEra.use(player, allay, new ItemStack(Items.field_151106_aX));
        cancelTaming = true;
        OlderEra.seed(allay, 3, roll -> roll == 0);
        OlderEra.use(player, allay, new ItemStack(Items.field_151106_aX));
        cancelTaming = false;
        assertFalse(allay.func_70909_n());
        OlderEra.seed(allay, 3, roll -> roll == 0);
        OlderEra.use(player, allay, new ItemStack(Items.field_151106_aX));
        assertTrue(allay.func_70909_n());
        assertSame(player, allay.func_70902_q());

        // An empty-hand use on the tamed allay makes it sit, and the reloaded copy must keep that;
        // a second use stands it up again.
        OlderEra.use(player, allay, ItemStack.field_190927_a);
        AllayEntity loaded = OlderEra.reload(allay, world);
        assertTrue(allay.isSitting() && loaded.isSitting() && loaded.func_233685_eM_());
        OlderEra.use(player, allay, ItemStack.field_190927_a);
        assertFalse(allay.isSitting() || allay.func_233685_eM_());

        // From a stack of 5 berries the allay takes one, and the player's stack drops to 4.
        ItemStack berries = new ItemStack(BERRIES, 5);
        OlderEra.use(player, allay, berries);
        assertEquals(1, held(allay));
        assertEquals(4, berries.func_190916_E());
        // While it carries berries, a different item is refused: the held item stays BERRIES and
        // the moss stack keeps its 1.
        ItemStack moss = new ItemStack(Items.field_221634_ae);
        OlderEra.use(player, allay, moss);
        assertSame(BERRIES, allay.func_184614_ca().func_77973_b(), "a carried stack is not replaced");
        assertEquals(1, moss.func_190916_E());
    }

    @Test
    void picksUpMatchingItemsUpToAStackButNotOthersOrThoseOnItsDepositBlock() {
        ServerWorld world = OlderEra.world();
        // Holding 60 beside a stack of 10, it takes only 4 to reach 64, leaving 6; the other
        // item's 3 and the 5 BERRIES lying over the block at (-1, 63, 0) stay as they are.
        AllayEntity allay = allay(world, 0.5, 64, 0.5, 60);
        ItemEntity matching = item(world, 1, 0.5, BERRIES, 10);
        ItemEntity other = item(world, 0.5, 1, Items.field_151106_aX, 3);
        world.func_180501_a(new BlockPos(-1, 63, 0), Blocks.field_196586_al.func_176223_P(), 3);
        ItemEntity onDeposit = item(world, -0.5, 0.5, BERRIES, 5);
        OlderEra.tick(world, 40);
        assertEquals(64, held(allay));
        assertEquals(6, matching.func_92059_d().func_190916_E());
        assertEquals(3, other.func_92059_d().func_190916_E());
        assertEquals(5, onDeposit.func_92059_d().func_190916_E());
    }

    @Test
    void fliesToAWantedItemWhenAnUnwantedOneIsListedFirst() {
        ServerWorld world = OlderEra.world();
        // The unwanted item is spawned first, so it comes first in the world's entity order.
        item(world, -9.5, 0.5, Items.field_151106_aX, 1);
        ItemEntity wanted = item(world, 10.5, 0.5, BERRIES, 1);
        AllayEntity allay = allay(world, 0.5, 64, 0.5, 1);
        // Both items lie beyond the wander range, so only the item search sends the allay there.
        for (int t = 0; t < 200 && (allay.func_70661_as().func_75500_f() || Math.abs(allay.func_70661_as().path().target().func_177958_n()) < 9); t++) world.tick();
        assertEquals(wanted.func_233580_cy_(), allay.func_70661_as().path().target());
    }

    @Test
    void dropsAllButOneAtItsDepositBlock() {
        ServerWorld world = OlderEra.world();
        world.func_180501_a(new BlockPos(0, 63, 0), Blocks.field_196586_al.func_176223_P(), 3);
        // Starting 1.5 blocks above the deposit block with 10 BERRIES, the allay must end holding
        // 1, with one stack of 9 on the ground.
        AllayEntity allay = allay(world, 0.5, 65.5, 0.5, 10);
        assertEquals(List.of(9), tickUntilHolding(world, allay, 1));
    }

    @Test
    void returnsToItsOwnerAndThrowsAllButOneWithinTwoAndAHalfBlocks() {
        ServerWorld world = OlderEra.world();
        // At 6 blocks the owner is outside the 2.5-block throwing distance, so the allay paths
        // toward it but still holds all 12.
        PlayerEntity owner = OlderEra.player(world, 6.5, 64, 0.5);
        AllayEntity allay = allay(world, 0.5, 64, 0.5, 12);
        allay.func_193101_c(owner);
        for (int t = 0; t < 2000 && allay.func_70661_as().func_75500_f(); t++) world.tick();
        assertEquals(new BlockPos(6.5, 64, 0.5), allay.func_70661_as().path().target());
        assertEquals(12, held(allay));
        // Moving the owner to 2 blocks away puts it in range; the allay throws 11 as one stack and
        // keeps 1.
        owner.m_6034_(2.5, 64, 0.5);
        assertEquals(List.of(11), tickUntilHolding(world, allay, 1));
    }

    @Test
    void wantsOnlyMoreOfItsHeldItemBelowAStackAndNotOnItsDepositBlock() {
        ServerWorld world = OlderEra.world();
        // Checks the pickup rule directly: an empty hand wants nothing, and with 63 held only the
        // same item not lying over the deposit block at x 4 is wanted.
        world.func_180501_a(new BlockPos(4, 63, 0), Blocks.field_196586_al.func_176223_P(), 3);
        ItemEntity berries = item(world, 0.5, 0.5, BERRIES, 1);
        ItemEntity onDeposit = item(world, 4.5, 0.5, BERRIES, 1);
        ItemEntity cookie = item(world, 0.5, 0.5, Items.field_151106_aX, 1);
        AllayEntity allay = allay(world, 0.5, 64, 0.5, 0);
        assertFalse(allay.wantsToPickUp(berries));
        allay.func_184611_a(Hand.MAIN_HAND, new ItemStack(BERRIES, 63));
        assertTrue(allay.wantsToPickUp(berries));
        assertFalse(allay.wantsToPickUp(onDeposit) || allay.wantsToPickUp(cookie));
        // Growing the held stack from 63 to 64 makes the same BERRIES unwanted.
        allay.func_184614_ca().func_190917_f(1);
        assertFalse(allay.wantsToPickUp(berries));
    }

    @Test
    void theHeldPileShowsOneToFiveCopiesWithStrictBounds() {
        // A local subclass calls getRenderAmount from inside the renderer's own type hierarchy.
        class Pile extends AllayRenderer {
            Pile() { super(new EntityRendererManager()); }
            int copies(int count) { return getRenderAmount(new ItemStack(BERRIES, count)); }
        }
        Pile pile = new Pile();
        // Pairs of item count and expected copies: 1 copy for 0 or 1 item, then one more past each
        // multiple of 16, giving 2 for 2 to 16, 3 for 17 to 32, 4 for 33 to 48 and 5 for 49 to 64.
        int[][] cases = {{0, 1}, {1, 1}, {2, 2}, {16, 2}, {17, 3}, {32, 3}, {33, 4}, {48, 4}, {49, 5}, {64, 5}};
        for (int[] c : cases) assertEquals(c[1], pile.copies(c[0]), c[0] + " items");
    }
}
