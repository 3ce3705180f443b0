/*
 * Mirrors each wolf's WolfArmour hasArmour flag from the side where f_46443_ is false to the side
 * where it is true, and turns that flag into an attribute bonus. syncToClient periodically sends
 * SyncWolfArmourToClientPacket with the wolf's m_19879_ id and the flag to all players.
 * addNewUpdate queues received values in armourUpdates, and handleUpdates writes each one into the
 * matching wolf's capability when that wolf ticks. applyArmouredAttributes adds or removes one
 * fixed modifier according to the flag.
 */
package com.raldalix.whatareyouvotingfor.events;

import com.raldalix.whatareyouvotingfor.capabilities.WolfArmour;
import com.raldalix.whatareyouvotingfor.capabilities.WolfArmourProvider;
import com.raldalix.whatareyouvotingfor.network.Messages;
import com.raldalix.whatareyouvotingfor.network.SyncWolfArmourToClientPacket;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = "whatareyouvotingfor")
public class HandleWolfArmourEvents {

    /**
     * Client-side queue of armour states received from the server, consumed by handleUpdates when
     * the matching wolf ticks. It holds at most the latest entry per wolf; one for a wolf that never
     * ticks on this client stays in the list.
     */
    public static List<WolfArmourUpdate> armourUpdates = Lists.newArrayList();

    @SubscribeEvent
    public static void syncToClient(LivingEvent.LivingTickEvent event){
        // The m_45930_ lookup with radius 5000.0 runs for every ticking living entity, ahead of
        // the wolf test below.
        Player player = event.getEntity().m_9236_().m_45930_(event.getEntity(), 5000.0D);
        if(event.getEntity() != null && event.getEntity() instanceof Wolf) {
            if(!event.getEntity().m_9236_().f_46443_) {
                if(player != null && event.getEntity().m_6000_(player.m_20185_(), player.m_20186_(), player.m_20189_())) {
                    // Sends only when the f_19797_ counter is a multiple of 20, for example at 0,
                    // 20 and 40, rather than on every tick.
                    if (event.getEntity().f_19797_ % 20 == 0) {
                        @NotNull LazyOptional<WolfArmour> capability = event.getEntity().getCapability(WolfArmourProvider.WOLF_ARMOUR);
                        // isPresent is checked before resolve().get() because Optional.get throws
                        // on an empty result. A wolf without the capability sends nothing.
                        if (capability.isPresent() && capability.resolve().get() != null)
                            Messages.sendToAllPlayers(new SyncWolfArmourToClientPacket(event.getEntity().m_19879_(), capability.resolve().get().hasArmour()));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void handleUpdates(LivingEvent.LivingTickEvent event){
        if(event.getEntity() != null && event.getEntity() instanceof Wolf) {
            if (event.getEntity().m_9236_().f_46443_) {
                WolfArmourUpdate updateToRemove = null;
                for(WolfArmourUpdate update : armourUpdates) {
                    // An entry is applied only if the capability resolves; otherwise it stays
                    // queued and is retried on the wolf's next tick.
                    if (update.entityID == event.getEntity().m_19879_()) {
                        @NotNull LazyOptional<WolfArmour> capability = event.getEntity().getCapability(WolfArmourProvider.WOLF_ARMOUR);
                        if (capability.isPresent() && capability.resolve().get() != null) {
                            capability.resolve().get().setHasArmour(update.hasArmour);
                            updateToRemove = update;
                        }
                    }
                }
                // Removal waits until the loop ends because removing inside the for-each would
                // throw ConcurrentModificationException. If several entries shared the id, only
                // the last one applied is removed.
                if(updateToRemove != null && armourUpdates.contains(updateToRemove))
                    armourUpdates.remove(updateToRemove);
            }
        }
    }

    /**
     * A fixed UUID makes the modifier the same object on every tick, so m_22109_ can find it and
     * the add and remove calls below act on one instance instead of stacking new ones.
     */
    private static final UUID ARMOURED_ARMOR_MODIFIER_UUID = UUID.fromString("915e8347-75e9-4249-88c2-e9372cbc6c48");
    private static final AttributeModifier ARMOURED_ARMOR_MODIFIER = new AttributeModifier(ARMOURED_ARMOR_MODIFIER_UUID, "Armoured armor bonus", 7.0D, AttributeModifier.Operation.ADDITION);

    @SubscribeEvent
    public static void applyArmouredAttributes(LivingEvent.LivingTickEvent event){
        if (event.getEntity() != null && event.getEntity() instanceof Wolf && !event.getEntity().m_9236_().f_46443_) {
            @NotNull LazyOptional<WolfArmour> capability = event.getEntity().getCapability(WolfArmourProvider.WOLF_ARMOUR);
            if (capability.isPresent() && capability.resolve().get() != null && capability.resolve().get().hasArmour()) {
                // Adds the 7.0 ADDITION to Attributes.f_22284_ only when it is absent, so repeated
                // ticks leave a single copy. The else branch also covers a wolf without the
                // capability, which loses the bonus.
                if (!((Wolf)event.getEntity()).m_21051_(Attributes.f_22284_).m_22109_(ARMOURED_ARMOR_MODIFIER)) {
                    ((Wolf) event.getEntity()).m_21051_(Attributes.f_22284_).m_22125_(ARMOURED_ARMOR_MODIFIER);
                }
            }else {
                if (((Wolf)event.getEntity()).m_21051_(Attributes.f_22284_).m_22109_(ARMOURED_ARMOR_MODIFIER)) {
                    ((Wolf) event.getEntity()).m_21051_(Attributes.f_22284_).m_22130_(ARMOURED_ARMOR_MODIFIER);
                }
            }
        }
    }

    /**
     * Called with data received on the client; the new entry replaces any queued for the same wolf
     * and is consumed by handleUpdates.
     */
    public static void addNewUpdate(int entityID, boolean hasArmour){
        // Example: addNewUpdate(12, true) followed by addNewUpdate(12, false) before wolf 12 ticks
        // leaves only (12, false) in the list.
        armourUpdates.removeIf(update -> update.entityID == entityID);
        armourUpdates.add(new WolfArmourUpdate(entityID, hasArmour));
    }

    /**
     * A mutable holder pairing an entity id with the flag to apply; handleUpdates matches it
     * against the ticking wolf's m_19879_.
     */
    public static class WolfArmourUpdate {

        public int entityID;
        public boolean hasArmour;

        public WolfArmourUpdate(int entityID, boolean hasArmour){
            this.entityID = entityID;
            this.hasArmour = hasArmour;
        }
    }
}
