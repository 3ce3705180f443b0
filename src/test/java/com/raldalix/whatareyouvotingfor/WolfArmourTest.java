/*
 * Runs each test in a fresh server level with one owner, both built per test instance. Wolves come
 * from the wolf entity type, get the owner through m_21828_ and are added at one spot; armour is
 * read through the WolfArmourProvider capability. The tests cover who may fit and remove armour,
 * the armour attribute, the timed client sync and saving.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.capabilities.WolfArmour;
import com.raldalix.whatareyouvotingfor.capabilities.WolfArmourProvider;
import com.raldalix.whatareyouvotingfor.events.HandleWolfArmourEvents;
import com.raldalix.whatareyouvotingfor.init.ItemInit;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** Wolf armour is put on and taken off by the owner, adds armour, reaches clients and is saved. */
class WolfArmourTest {
    private final ServerLevel level = TestHost.level();
    private final ServerPlayer owner = TestHost.player(level, 0.5, 64, 2.5);

    private Wolf wolf(Level in) {
        Wolf wolf = (Wolf) EntityType.byId("wolf").m_20615_(in);
        wolf.m_21828_(owner);
        return TestHost.add(in, wolf, 0.5, 64, 0.5);
    }

    /**
     * Optional.get throws if the wolf lacks the capability, so a missing capability fails the test
     * instead of reading as no armour.
     */
    private static WolfArmour armour(Wolf wolf) { return wolf.getCapability(WolfArmourProvider.WOLF_ARMOUR).resolve().get(); }

    @Test
    void onlyTheOwnerArmoursAnAdultWolfAndTakesTheArmourBack() {
        Wolf wolf = wolf(level), baby = wolf(level);
        baby.m_146762_(-100);
        ServerPlayer stranger = TestHost.player(level, 1.5, 64, 2.5);
        stranger.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.WOLF_ARMOUR.get()));
        stranger.m_36157_(wolf, InteractionHand.MAIN_HAND);
        assertFalse(armour(wolf).hasArmour());

        // The owner tries the baby first with this same stack; the m_41619_ check after the adult
        // shows the baby took nothing and the adult one item.
        ItemStack armourStack = new ItemStack(ItemInit.WOLF_ARMOUR.get());
        owner.m_21008_(InteractionHand.MAIN_HAND, armourStack);
        owner.m_36157_(baby, InteractionHand.MAIN_HAND);
        assertFalse(armour(baby).hasArmour());
        owner.m_36157_(wolf, InteractionHand.MAIN_HAND);
        assertTrue(armour(wolf).hasArmour());
        assertTrue(armourStack.m_41619_(), "one item used");

        // With m_20260_(true) on the owner, the same use takes the armour off and puts the item
        // back in the main hand.
        owner.m_20260_(true);
        owner.m_36157_(wolf, InteractionHand.MAIN_HAND);
        assertFalse(armour(wolf).hasArmour());
        assertEquals(ItemInit.WOLF_ARMOUR.get(), owner.m_21205_().m_41720_());
    }

    @Test
    void armouredWolvesGetSevenArmourWhileArmoured() {
        Wolf wolf = wolf(level);
        armour(wolf).setHasArmour(true);
        // The attribute is read only after a tick following each change, on and off.
        level.tick();
        assertEquals(7.0, wolf.m_21133_(Attributes.f_22284_));
        armour(wolf).setHasArmour(false);
        level.tick();
        assertEquals(0.0, wolf.m_21133_(Attributes.f_22284_));
    }

    @Test
    void theServerSyncsTheStateToAClientWolfWithTheSameId() {
        Wolf wolf = wolf(level);
        armour(wolf).setHasArmour(true);
        Level client = new Level(true);
        Wolf shown = (Wolf) EntityType.byId("wolf").m_20615_(client);
        // The client wolf gets the server wolf's m_19879_ id so the update can be matched to it.
        shown.m_20234_(wolf.m_19879_());
        client.m_7967_(shown);
        // Nothing is queued through tick 19, one entry on tick 20, still one after 20 more; a
        // client tick then applies it and empties the static queue.
        TestHost.tick(level, 19);
        assertTrue(HandleWolfArmourEvents.armourUpdates.isEmpty(), "nothing before the twentieth tick");
        level.tick();
        assertEquals(1, HandleWolfArmourEvents.armourUpdates.size());
        TestHost.tick(level, 20);
        assertEquals(1, HandleWolfArmourEvents.armourUpdates.size(), "one queued state per wolf");
        client.tick();
        assertTrue(armour(shown).hasArmour());
        assertTrue(HandleWolfArmourEvents.armourUpdates.isEmpty());
    }

    @Test
    void theArmourSurvivesSaveAndLoad() {
        Wolf wolf = wolf(level);
        armour(wolf).setHasArmour(true);
        // The loaded wolf is never added to the level, so only the tag carries the armour.
        CompoundTag tag = wolf.m_20240_(new CompoundTag());
        Wolf loaded = (Wolf) EntityType.byId("wolf").m_20615_(level);
        loaded.m_20258_(tag);
        assertTrue(armour(loaded).hasArmour());
    }
}
