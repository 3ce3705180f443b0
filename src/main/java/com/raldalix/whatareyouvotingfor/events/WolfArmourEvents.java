/*
 * Gives wolves a WolfArmourProvider under the key whatareyouvotingfor:wolfarmour and registers the
 * WolfArmour capability type. setup hooks both handlers onto their buses, and neither handler runs
 * until setup is called.
 */
package com.raldalix.whatareyouvotingfor.events;

import com.raldalix.whatareyouvotingfor.capabilities.WolfArmour;
import com.raldalix.whatareyouvotingfor.capabilities.WolfArmourProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod.EventBusSubscriber(modid = "whatareyouvotingfor", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WolfArmourEvents {

    public static void onAttachCapabilitiesLivingEntity(AttachCapabilitiesEvent<Entity> event) {
        // Other entity types return early and never receive this provider.
        if (!(event.getObject() instanceof Wolf)) return;

        // Skipped when the entity already exposes WOLF_ARMOUR, so this handler adds at most one
        // provider per wolf.
        if(!event.getObject().getCapability(WolfArmourProvider.WOLF_ARMOUR).isPresent()) {
            event.addCapability(new ResourceLocation("whatareyouvotingfor", "wolfarmour"), new WolfArmourProvider());
        }
    }

    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(WolfArmour.class);
    }

    /**
     * These listeners are not annotated, so nothing registers them unless this method is called;
     * the attach listener goes on the Forge event bus, the registration listener on the mod bus.
     */
    public static void setup() {
        IEventBus bus = MinecraftForge.EVENT_BUS;
        // addGenericListener with Entity.class limits delivery to AttachCapabilitiesEvent
        // instances whose generic type is Entity, matching the handler's parameter.
        bus.addGenericListener(Entity.class, WolfArmourEvents::onAttachCapabilitiesLivingEntity);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(WolfArmourEvents::onRegisterCapabilities);
    }
}
