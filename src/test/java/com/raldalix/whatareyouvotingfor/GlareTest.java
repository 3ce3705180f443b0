/*
 * Tests the glare on the older world API through OlderEra helpers. It covers taming that depends
 * on a random roll and on a tame event that can be cancelled, healing with a second item, and the
 * owner's use toggling sitting, which must survive a reload. It also covers grumpiness and flying
 * toward dark spots where a monster could spawn. A static listener on the Forge bus cancels each
 * AnimalTameEvent while cancelTaming is true.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.entities.GlareEntity;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import org.junit.jupiter.api.Test;

/** The glare tamed, healed and seated by its owner, and grumpy while owned where a monster could spawn. */
class GlareTest {
    /**
     * Read by the listener on every tame event; a test that sets it must set it back to false, or
     * later taming in any test is cancelled.
     */
    private static boolean cancelTaming;

    static {
        // Registered once when the class loads, so it stays on the bus for every test that
        // follows.
        MinecraftForge.EVENT_BUS.addListener((AnimalTameEvent event) -> event.setCanceled(cancelTaming));
    }

    @Test
    void tamedBySweetBerriesOnAPassingRollItIsHealedAndSitsForItsOwner() {
        ServerWorld world = OlderEra.world();
        PlayerEntity player = OlderEra.player(world, 0, 64, 0);
        GlareEntity glare = OlderEra.add(world, EntityTypeInit.GLARE.get().func_200721_a(world), 2, 64, 0);
        // The taming item is used three times: with a roll other than 0, with a roll of 0 but the
        // tame event cancelled, and with a roll of 0 allowed; only the last makes the player the
        // owner.
        OlderEra.seed(glare, 3, roll -> roll != 0);
        OlderEra.use(player, glare, new ItemStack(Items.field_222112_pR));
        cancelTaming = true;
        OlderEra.seed(glare, 3, roll -> roll == 0);
        OlderEra.use(player, glare, new ItemStack(Items.field_222112_pR));
        cancelTaming = false;
        assertFalse(glare.func_70909_n());
        OlderEra.seed(glare, 3, roll -> roll == 0);
        OlderEra.use(player, glare, new ItemStack(Items.field_222112_pR));
        assertSame(player, glare.func_70902_q());

        // From 10 health, using one item of a stack of 3 heals exactly 1 point and leaves 2 in the
        // stack.
        glare.func_70606_j(10.0F);
        ItemStack healer = new ItemStack(Items.field_221634_ae, 3);
        OlderEra.use(player, glare, healer);
        assertEquals(11.0F, glare.func_110143_aJ());
        assertEquals(2, healer.func_190916_E());

        // An empty-handed use by the owner sits the glare; the reloaded copy must be sitting too,
        // and a second use stands the original up.
        OlderEra.use(player, glare, ItemStack.field_190927_a);
        GlareEntity loaded = OlderEra.reload(glare, world);
        assertTrue(glare.isSitting() && loaded.isSitting() && loaded.func_233685_eM_());
        OlderEra.use(player, glare, ItemStack.field_190927_a);
        assertFalse(glare.isSitting() || glare.func_233685_eM_());
    }

    @Test
    void ownedWhereAMonsterCouldSpawnItStaysGrumpyForAboutTwentyTicksAfter() {
        ServerWorld world = OlderEra.world();
        BlockPos spot = new BlockPos(0, 64, 0);
        // Light 0 at the glare's spot alone does not make it grumpy; grumpiness begins only once
        // it has an owner.
        world.setLight(spot, 0);
        GlareEntity glare = OlderEra.add(world, EntityTypeInit.GLARE.get().func_200721_a(world), 0.5, 64, 0.5);
        OlderEra.tick(world, 5);
        assertEquals(0, glare.getGrumpyTicks());
        glare.func_193101_c(OlderEra.player(world, 3, 64, 0));
        OlderEra.tick(world, 5);
        assertTrue(glare.getGrumpyTicks() > 0);
        // After the spot is lit to 15, grumpy ticks are still above 0 after 15 ticks and back at 0
        // within 10 more.
        world.setLight(spot, 15);
        OlderEra.tick(world, 15);
        assertTrue(glare.getGrumpyTicks() > 0);
        OlderEra.tick(world, 10);
        assertEquals(0, glare.getGrumpyTicks());
    }

    @Test
    void anOwnedGlareFliesToASpotWhereAMonsterCouldSpawn() {
        ServerWorld world = OlderEra.world();
        // Builds a 13 by 13 floor at y 63 with light 0 from y 62 to 66, except the glare's own
        // block at 0,64,0, so every nearby spot is dark but the starting one.
        for (int x = -6; x <= 6; x++) for (int z = -6; z <= 6; z++) {
            world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_196586_al.func_176223_P(), 3);
            for (int y = 62; y <= 66; y++) if (x != 0 || y != 64 || z != 0) world.setLight(new BlockPos(x, y, z), 0);
        }
        GlareEntity glare = OlderEra.add(world, EntityTypeInit.GLARE.get().func_200721_a(world), 0.5, 64, 0.5);
        glare.func_193101_c(OlderEra.player(world, 3, 64, 0));
        glare.func_70681_au().setSeed(1);
        // Ticks the world for up to 100 ticks, stopping once the navigation check turns false,
        // which the assert takes as a chosen destination.
        for (int t = 0; t < 100 && glare.func_70661_as().func_75500_f(); t++) world.tick();
        assertFalse(glare.func_70661_as().func_75500_f(), "a destination was chosen");
        // The path's target must have light 0, so the glare chose one of the dark spots and not
        // its lit start.
        assertEquals(0, world.m_45524_(glare.func_70661_as().path().target(), 0), "the destination is dark");
    }
}
