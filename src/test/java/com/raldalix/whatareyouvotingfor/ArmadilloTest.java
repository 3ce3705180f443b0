/*
 * Tests the armadillo in a TestHost level, spawning armadillos along the x axis at y 64 and z 0.5,
 * so the gaps between them decide which ones react. Tests hurt them, set scaredTime directly or
 * place scare sources, tick the level, and check scaredTime, the hiding flag, armour, health,
 * interaction results, scute drops and breeding.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.entities.Armadillo;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.init.ItemInit;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import org.junit.jupiter.api.Test;

/** The armadillo is scared, curls up with armour, shrugs off arrows, opens again, grows up and breeds. */
class ArmadilloTest {
    /**
     * JUnit creates a new test instance for each test method by default, so each test gets its own
     * level.
     */
    private final ServerLevel level = TestHost.level();

    private Armadillo armadillo(double x) { return TestHost.add(level, EntityTypeInit.ARMADILLO.get().m_20615_(level), x, 64, 0.5); }

    /**
     * A bat that also implements Enemy, so the scare scan counts it as a monster.
     */
    static class Monster extends Bat implements Enemy {
        Monster(ServerLevel level) { super(EntityType.byId("bat"), level); }
    }

    @Test
    void hurtScaresItAndArmadillosWithinFiveBlocks() {
        // Measured from the hurt one, the armadillo at 4 blocks is within five and the one at 10
        // is not.
        Armadillo hurt = armadillo(0.5), near = armadillo(4.5), far = armadillo(10.5);
        assertTrue(hurt.m_6469_(new DamageSource("generic", null), 1.0F));
        // The hurt armadillo gets 140 ticks of fear, its neighbour in range 80, the far one 0.
        assertEquals(140, hurt.scaredTime);
        assertEquals(80, near.scaredTime);
        assertEquals(0, far.scaredTime);
    }

    @Test
    void hidesWithArmourIgnoresArrowsAndBlocksInteractionThenOpens() {
        Armadillo armadillo = armadillo(0.5);
        ServerPlayer player = TestHost.player(level, 20.5, 64, 0.5);
        // With 30 ticks of fear left, three ticks are enough for it to hide, with armour raised
        // from 6 to 26.
        armadillo.scaredTime = 30;
        TestHost.tick(level, 3);
        assertTrue(armadillo.hiding);
        assertEquals(26.0, armadillo.m_21133_(Attributes.f_22284_));

        AbstractArrow arrow = new AbstractArrow(EntityType.byId("arrow"), level) { };
        // While it hides, a 4-point arrow hit is refused and health reads 14 afterwards.
        assertFalse(armadillo.m_6469_(new DamageSource("arrow", arrow), 4.0F));
        assertEquals(14.0F, armadillo.m_21223_());

        // A hiding armadillo fails the interaction; once the player's ability flag f_35937_ is
        // set, the same interaction passes instead.
        assertEquals(InteractionResult.FAIL, player.m_36157_(armadillo, InteractionHand.MAIN_HAND));
        player.m_150110_().f_35937_ = true;
        assertEquals(InteractionResult.PASS, player.m_36157_(armadillo, InteractionHand.MAIN_HAND));

        // 60 more ticks run past the remaining fear, so it opens and armour falls back to 6.
        TestHost.tick(level, 60);
        assertFalse(armadillo.hiding);
        assertEquals(6.0, armadillo.m_21133_(Attributes.f_22284_));
    }

    @Test
    void aBabyGrowingUpDropsAScuteOnlyWhenMobLootIsOn() {
        Armadillo baby = armadillo(0.5);
        // m_146762_(-1) followed by one level tick is the step that makes the baby grow up;
        // exactly one scute must lie within a block of it.
        baby.m_146762_(-1);
        level.tick();
        assertEquals(1, level.m_45976_(ItemEntity.class, baby.m_20191_().m_82400_(1)).stream()
                .filter(i -> i.m_32055_().m_41720_() == ItemInit.ARMADILLO_SCUTE.get()).count());

        // Turns off the game rule read through GameRules.f_46135_; the second armadillo at x 30.5
        // is far from the first scute, so an empty search means it dropped none.
        level.m_46469_().m_46170_(GameRules.f_46135_).m_46246_(false, null);
        Armadillo other = armadillo(30.5);
        other.m_146762_(-1);
        level.tick();
        assertTrue(level.m_45976_(ItemEntity.class, other.m_20191_().m_82400_(1)).isEmpty());
    }

    @Test
    void twoArmadillosFedItsFoodBreed() {
        Armadillo a = armadillo(0.5), b = armadillo(1.5);
        ServerPlayer player = TestHost.player(level, 0.5, 64, 20.5);
        // m_6898_ must accept the item first; each armadillo then takes one of the player's two
        // items, and after 200 ticks three armadillos lie within 5 blocks.
        assertTrue(a.m_6898_(new ItemStack(Items.f_42521_)));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42521_, 2));
        assertEquals(InteractionResult.SUCCESS, player.m_36157_(a, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.SUCCESS, player.m_36157_(b, InteractionHand.MAIN_HAND));
        TestHost.tick(level, 200);
        assertEquals(3, level.m_45976_(Armadillo.class, a.m_20191_().m_82400_(5)).size());
    }

    @Test
    void scareSourcesMonstersOtherMobsOnceAndMovingPlayers() {
        // The three scenes sit 40 blocks apart so each armadillo sees only its own scare source.
        Armadillo armadillo = armadillo(0.5);
        TestHost.add(level, new Monster(level), 2.5, 64, 0.5);
        TestHost.tick(level, 10);
        // A monster 2 blocks away sets scaredTime back to 60 on every scan, so it still reads 60
        // ten ticks later.
        assertEquals(60, armadillo.scaredTime, "a monster scares on every scan");
        TestHost.tick(level, 10);
        assertEquals(60, armadillo.scaredTime);

        Armadillo calm = armadillo(40.5);
        TestHost.add(level, new Bat(EntityType.byId("bat"), level), 42.5, 64, 0.5);
        TestHost.tick(level, 10);
        assertEquals(60, calm.scaredTime, "another mob scares the first time it is seen");
        TestHost.tick(level, 10);
        // Another mob sets 60 only on first sight; ten ticks later it has counted down to 50.
        assertEquals(50, calm.scaredTime, "and not again while it stays near");

        Armadillo watched = armadillo(80.5);
        ServerPlayer player = TestHost.player(level, 84.5, 64, 0.5);
        // The player stands still for two ticks, then moves 0.5 blocks in a single tick, above the
        // 0.1 threshold, which sets scaredTime to 40.
        TestHost.tick(level, 2);
        player.m_6034_(84.0, 64, 0.5);
        level.tick();
        assertEquals(40, watched.scaredTime, "a player moving more than 0.1 blocks a tick");
    }
}
