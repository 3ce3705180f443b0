/*
 * Ties the crab claw to block interaction at range. While a claw is in either hand, placing a
 * block farther than getBlockReach() minus 2.0 (as measured by MiscUtils.distanceToBlockPos) costs
 * that claw one point through m_41622_. Breaking a block past the same cutoff is held at speed
 * zero, so both actions switch at one distance.
 */
package com.raldalix.whatareyouvotingfor.events;

import com.raldalix.whatareyouvotingfor.init.ItemInit;
import com.raldalix.whatareyouvotingfor.util.MiscUtils;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "whatareyouvotingfor")
public class CrabClawEvents{

    @SubscribeEvent
    //Damages the claw when a block is placed farther away than the normal reach allows.
    public static void depleteDurability(BlockEvent.EntityPlaceEvent event){
        // Example: with getBlockReach() of 5.0 the cutoff is 3.0, so a placement at distance 4.0
        // passes this test while one at 2.5 does not. The placing entity must also be a Player
        // whose level has f_46443_ false, and the placement itself is never cancelled.
        if(event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_ &&
                (((Player) event.getEntity()).m_21205_().m_41720_() == ItemInit.CRAB_CLAW.get()
                        || ((Player) event.getEntity()).m_21206_().m_41720_() == ItemInit.CRAB_CLAW.get()) &&
                MiscUtils.distanceToBlockPos(event.getEntity(), event.getPos()) > ((Player)event.getEntity()).getBlockReach() - 2.0){

            // The off hand is tested first, so with claws in both hands only the off-hand one is
            // charged.
            if(((Player) event.getEntity()).m_21206_().m_41720_() == ItemInit.CRAB_CLAW.get())
                ((Player) event.getEntity()).m_21206_().m_41622_(1, (Player) event.getEntity(),
                        (e) -> e.m_21166_(EquipmentSlot.OFFHAND));
            else if(((Player) event.getEntity()).m_21205_().m_41720_() == ItemInit.CRAB_CLAW.get())
                ((Player) event.getEntity()).m_21205_().m_41622_(1, (Player) event.getEntity(),
                        (e) -> e.m_21166_(EquipmentSlot.MAINHAND));
        }
    }

    @SubscribeEvent
    public static void preventBreaking(PlayerEvent.BreakSpeed event){
        // There is no f_46443_ check here, and an event without a position is left alone. A new
        // speed of 0 means the block makes no breaking progress.
        if(event.getPosition().isPresent() && (event.getEntity().m_21205_().m_41720_() == ItemInit.CRAB_CLAW.get() || event.getEntity().m_21206_().m_41720_() == ItemInit.CRAB_CLAW.get()) &&
                MiscUtils.distanceToBlockPos(event.getEntity(),event.getPosition().get()) > event.getEntity().getBlockReach() - 2.0)
            event.setNewSpeed(0.0F);
    }
}
