/*
 * Bootstraps the mod. The constructor attaches instance listeners and the registration holders to
 * the mod event bus; Forge later posts attribute creation, spawn placement, common setup and
 * creative-tab events to those private methods. The static @SubscribeEvent methods are put on the
 * same mod bus by the class-level subscriber annotation, but only on the client, where they
 * register entity renderers, model layer definitions and the wolf armour layer. Every handler
 * reaches the mod's entity types through EntityTypeInit's .get() calls, so the handlers rely on
 * those types being registered before their events are posted.
 */
package com.raldalix.whatareyouvotingfor;

import com.raldalix.whatareyouvotingfor.entities.AllayEntity;
import com.raldalix.whatareyouvotingfor.entities.Armadillo;
import com.raldalix.whatareyouvotingfor.entities.CopperGolemEntity;
import com.raldalix.whatareyouvotingfor.entities.Crab;
import com.raldalix.whatareyouvotingfor.entities.GlareEntity;
import com.raldalix.whatareyouvotingfor.entities.Rascal;
import com.raldalix.whatareyouvotingfor.entities.Sniffer;
import com.raldalix.whatareyouvotingfor.entities.TuffGolem;
import com.raldalix.whatareyouvotingfor.events.CustomSpawnsEvent;
import com.raldalix.whatareyouvotingfor.events.WolfArmourEvents;
import com.raldalix.whatareyouvotingfor.events.WorldRascalEvents;
import com.raldalix.whatareyouvotingfor.init.BlockInit;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.init.GlobalLootModifierInit;
import com.raldalix.whatareyouvotingfor.init.ItemInit;
import com.raldalix.whatareyouvotingfor.init.ModelLayerInit;
import com.raldalix.whatareyouvotingfor.init.SoundEventInit;
import com.raldalix.whatareyouvotingfor.models.entities.ArmadilloModel;
import com.raldalix.whatareyouvotingfor.models.entities.CrabModel;
import com.raldalix.whatareyouvotingfor.network.Messages;
import com.raldalix.whatareyouvotingfor.renderers.AllayRenderer;
import com.raldalix.whatareyouvotingfor.renderers.CopperGolemRenderer;
import com.raldalix.whatareyouvotingfor.renderers.GlareRenderer;
import com.raldalix.whatareyouvotingfor.renderers.RascalRenderer;
import com.raldalix.whatareyouvotingfor.renderers.SnifferRenderer;
import com.raldalix.whatareyouvotingfor.renderers.TuffGolemRenderer;
import com.raldalix.whatareyouvotingfor.renderers.entities.ArmadilloRenderer;
import com.raldalix.whatareyouvotingfor.renderers.entities.CrabRenderer;
import com.raldalix.whatareyouvotingfor.renderers.layers.WolfArmourLayer;
import com.mojang.logging.LogUtils;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(WhatAreYouVotingFor.MODID)
@Mod.EventBusSubscriber(modid = WhatAreYouVotingFor.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WhatAreYouVotingFor {
    public static final String MODID = "whatareyouvotingfor";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs once when Forge loads the mod; the lines here only attach listeners and hand the bus to
     * the registration holders, and the handlers themselves run later when Forge posts their
     * events.
     */
    public WhatAreYouVotingFor() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::addAttributes);
        modEventBus.addListener(this::registerSpawns);
        WolfArmourEvents.setup();
        WorldRascalEvents.setup();
        // Each init holder is given the mod bus so its entries take part in registration; the
        // entity types supplied here are what every EntityTypeInit .get() below resolves.
        EntityTypeInit.ENTITY_TYPES.register(modEventBus);
        BlockInit.BLOCKS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        GlobalLootModifierInit.GLOBAL_LOOT_MODIFIERS.register(modEventBus);
        SoundEventInit.SOUNDS.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::addCreative);
    }

    /**
     * Gives each custom entity type its attribute set. The builder returned by each
     * createAttributes is passed through one further call, and that call's result is what the
     * event stores. An entity type left out here gets no attributes from this handler.
     */
    private void addAttributes(EntityAttributeCreationEvent event) {
        event.put(EntityTypeInit.CRAB.get(), Crab.createAttributes().m_22265_());
        event.put(EntityTypeInit.ARMADILLO.get(), Armadillo.createAttributes().m_22265_());
        event.put(EntityTypeInit.SNIFFER.get(), Sniffer.createAttributes().m_22265_());
        event.put(EntityTypeInit.RASCAL.get(), Rascal.createAttributes().m_22265_());
        event.put(EntityTypeInit.TUFF_GOLEM.get(), TuffGolem.createAttributes().m_22265_());
        event.put(EntityTypeInit.ALLAY.get(), AllayEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.GLARE.get(), GlareEntity.createAttributes().func_233813_a_());
        event.put(EntityTypeInit.COPPER_GOLEM.get(), CopperGolemEntity.createAttributes().func_233813_a_());
    }

    /**
     * Crabs and armadillos may spawn on the ground, placed by the world-surface heightmap, only
     * where their own canSpawn check passes. Operation.AND joins that check to any placement
     * predicate already present, so both must allow the spawn.
     */
    private void registerSpawns(SpawnPlacementRegisterEvent event) {
        event.register(EntityTypeInit.CRAB.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, Crab::canSpawn, SpawnPlacementRegisterEvent.Operation.AND);
        event.register(EntityTypeInit.ARMADILLO.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, Armadillo::canSpawn, SpawnPlacementRegisterEvent.Operation.AND);
    }

    /**
     * Network messages and the glare's spawn placement are registered during common setup, after
     * registries have loaded.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        Messages.register();
        CustomSpawnsEvent.initSpawnPlacements();
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        // The event is posted once per creative tab being built, and an item is added only when
        // the current tab key matches its check. The two spawn eggs are added together under one
        // key; each other item has its own check.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(ItemInit.CRAB_CLAW);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(ItemInit.CRAB_SPAWN_EGG);
            event.accept(ItemInit.ARMADILLO_SPAWN_EGG);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(ItemInit.ARMADILLO_SCUTE);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(ItemInit.WOLF_ARMOUR);
        }
    }

    /**
     * Client side only, through the mod-bus subscription above: renderers for the later entity
     * types, whose renderers take a renderer context.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructors are passed as factories; the game calls each one with a renderer
        // context when it builds entity renderers, not at this point.
        event.registerEntityRenderer(EntityTypeInit.CRAB.get(), CrabRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.ARMADILLO.get(), ArmadilloRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.SNIFFER.get(), SnifferRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.RASCAL.get(), RascalRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.TUFF_GOLEM.get(), TuffGolemRenderer::new);
    }

    /**
     * The older renderers take a renderer manager and are registered the older way, during client
     * setup.
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.ALLAY.get(), AllayRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.GLARE.get(), GlareRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.COPPER_GOLEM.get(), CopperGolemRenderer::new);
    }

    /**
     * The wolf armour layer is baked from the wolf's own body mesh, so the armour fits the wolf.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModelLayerInit.CRAB, CrabModel::createBodyLayer);
        event.registerLayerDefinition(ModelLayerInit.ARMADILLO, ArmadilloModel::createBodyLayer);
        // Like the method references above, the lambda runs only when the layer definitions are
        // baked, so no mesh is built during registration.
        event.registerLayerDefinition(ModelLayerInit.WOLF_ARMOUR, () -> LayerDefinition.m_171565_(WolfModel.m_170795_(CubeDeformation.f_171458_), 64, 32));
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // This event is posted once the entity renderers exist, so the renderer for this entity
        // type can be fetched and given an extra layer; the variable's generic types fix it as a
        // wolf renderer with a wolf model.
        LivingEntityRenderer<Wolf, WolfModel<Wolf>> renderer = event.getRenderer(EntityType.f_20499_);
        // The layer gets its parent renderer and the baked entity model set, which holds the
        // WOLF_ARMOUR definition registered in registerLayerDefinitions.
        renderer.m_115326_(new WolfArmourLayer(renderer, event.getEntityModels()));
    }
}
