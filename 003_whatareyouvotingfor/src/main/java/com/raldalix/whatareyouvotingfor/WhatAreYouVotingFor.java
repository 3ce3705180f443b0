package com.raldalix.whatareyouvotingfor;

import com.raldalix.whatareyouvotingfor.entities.Rascal;
import com.raldalix.whatareyouvotingfor.entities.Sniffer;
import com.raldalix.whatareyouvotingfor.entities.TuffGolem;
import com.raldalix.whatareyouvotingfor.events.WorldRascalEvents;
import com.raldalix.whatareyouvotingfor.init.BlockInit;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.init.GlobalLootModifierInit;
import com.raldalix.whatareyouvotingfor.init.ItemInit;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The constructor registers the attribute listener, the entity, block, item and loot-modifier
 * registers, and WorldRascalEvents on the mod bus it obtains here.
 */
@Mod(WhatAreYouVotingFor.MOD_ID)
@Mod.EventBusSubscriber(modid = WhatAreYouVotingFor.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WhatAreYouVotingFor {
    public static final String MOD_ID = "whatareyouvotingfor";

    public WhatAreYouVotingFor() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // Attributes are supplied through EntityAttributeCreationEvent, so each entity type added
        // to EntityTypeInit needs a matching put in addAttributes.
        bus.addListener(this::addAttributes);

        WorldRascalEvents.setup();

        EntityTypeInit.ENTITY_TYPES.register(bus);

        BlockInit.BLOCKS.register(bus);

        ItemInit.ITEMS.register(bus);

        GlobalLootModifierInit.GLOBAL_LOOT_MODIFIERS.register(bus);

        // This registers the instance on the game-wide Forge bus, which is separate from the mod
        // bus used above.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void addAttributes(EntityAttributeCreationEvent event) {
        event.put(EntityTypeInit.SNIFFER.get(), Sniffer.createAttributes().m_22265_());
        event.put(EntityTypeInit.RASCAL.get(), Rascal.createAttributes().m_22265_());
        event.put(EntityTypeInit.TUFF_GOLEM.get(), TuffGolem.createAttributes().m_22265_());
    }
}
