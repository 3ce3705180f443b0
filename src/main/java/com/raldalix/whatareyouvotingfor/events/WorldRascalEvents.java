/*
 * Attaches a WorldRascal capability to server-side levels that lack one, and registers the
 * WorldRascal type with Forge's capability system.
 */
package com.raldalix.whatareyouvotingfor.events;

import com.raldalix.whatareyouvotingfor.capabilities.WorldRascal;
import com.raldalix.whatareyouvotingfor.capabilities.WorldRascalProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * These listeners are not annotation-registered. They only run after setup() has added them to the
 * Forge bus (attaching) and the mod bus (registration).
 */
public class WorldRascalEvents {

    public static void onAttachCapabilitiesWorld(AttachCapabilitiesEvent<Level> event) {
        // The isPresent check stops a second provider from being added when WORLD_RASCAL is
        // already supplied for this level. Client levels never get one.
        if (event.getObject() instanceof ServerLevel && !event.getObject().getCapability(WorldRascalProvider.WORLD_RASCAL).isPresent()) {
            event.addCapability(new ResourceLocation("whatareyouvotingfor", "worldrascal"), new WorldRascalProvider());
        }
    }

    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(WorldRascal.class);
    }

    /**
     * Must run before the mod bus fires RegisterCapabilitiesEvent and before any level is created;
     * otherwise those events pass with no listener.
     */
    public static void setup() {
        final IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.addGenericListener(Level.class, WorldRascalEvents::onAttachCapabilitiesWorld);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(WorldRascalEvents::onRegisterCapabilities);
    }
}
