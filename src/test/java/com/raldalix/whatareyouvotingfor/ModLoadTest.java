/*
 * Loads the mod once as a dedicated server and checks what loading must leave in place. It counts
 * the mod's entries in each Forge registry and checks that every mod entity type has default
 * attributes and that three of them have spawn placements. It checks that the two capabilities
 * attach only where they should. It also posts a creative-tab contents event for every tab and
 * compares the entries each tab receives.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldalix.whatareyouvotingfor.capabilities.WolfArmourProvider;
import com.raldalix.whatareyouvotingfor.capabilities.WorldRascalProvider;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.init.ItemInit;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The host loads the mod and every register, attribute, placement and capability is in place. */
class ModLoadTest {
    /**
     * Runs once before all tests in the class, so every test reads the same loaded registries.
     */
    @BeforeAll
    static void load() {
        ModLoader.load(Dist.DEDICATED_SERVER);
    }

    /**
     * Counts registry values whose key namespace equals the mod id, so vanilla and other mods'
     * entries are left out.
     */
    private static long ours(IForgeRegistry<?> registry) {
        return registry.getValues().stream().filter(v -> key(registry, v).m_135827_().equals(WhatAreYouVotingFor.MODID)).count();
    }

    /**
     * The unchecked cast lets ours pass wildcard-typed values back to getKey; each value came from
     * that same registry.
     */
    @SuppressWarnings("unchecked")
    private static <T> net.minecraft.resources.ResourceLocation key(IForgeRegistry<T> registry, Object value) { return registry.getKey((T) value); }

    @Test
    void everyRegisterIsFilled() {
        assertTrue(ModList.get().isLoaded(WhatAreYouVotingFor.MODID));
        // Exact counts, so adding or removing a registered object means updating the matching
        // number here.
        assertEquals(2, ours(ForgeRegistries.BLOCKS));
        assertEquals(12, ours(ForgeRegistries.ITEMS));
        assertEquals(8, ours(ForgeRegistries.ENTITY_TYPES));
        assertEquals(4, ours(ForgeRegistries.SOUND_EVENTS));
        assertEquals(1, ours(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
    }

    @Test
    void everyEntityTypeHasAttributesAndTheSpawningOnesHavePlacements() {
        List<Supplier<? extends EntityType<?>>> types = List.of(EntityTypeInit.CRAB, EntityTypeInit.ARMADILLO, EntityTypeInit.SNIFFER,
                EntityTypeInit.RASCAL, EntityTypeInit.TUFF_GOLEM, EntityTypeInit.ALLAY, EntityTypeInit.GLARE, EntityTypeInit.COPPER_GOLEM);
        // All eight mod entity types must have default attributes; the message names the type that
        // fails.
        for (Supplier<? extends EntityType<?>> type : types) assertTrue(DefaultAttributes.m_22301_(type.get()), type.get().toString());
        // Only these three types are checked for spawn placements; the other five are not expected
        // to have one.
        for (EntityType<?> type : List.of(EntityTypeInit.CRAB.get(), EntityTypeInit.ARMADILLO.get(), EntityTypeInit.GLARE.get()))
            assertNotNull(SpawnPlacements.get(type), type.toString());
    }

    @Test
    void capabilitiesAreRegisteredAndAttachToWolvesAndServerLevelsOnly() {
        assertTrue(WolfArmourProvider.WOLF_ARMOUR.isRegistered());
        assertTrue(WorldRascalProvider.WORLD_RASCAL.isRegistered());
        // A server level built on a new server, which should carry the world rascal capability.
        ServerLevel level = new ServerLevel(new MinecraftServer());
        assertTrue(level.getCapability(WorldRascalProvider.WORLD_RASCAL).isPresent());
        // A level built with true gets no world rascal capability, so the capability is attached
        // to server levels only.
        assertFalse(new Level(true).getCapability(WorldRascalProvider.WORLD_RASCAL).isPresent());
        // The pattern variable binds the created wolf so the same expression can also check its
        // wolf armour capability.
        assertTrue(EntityType.byId("wolf").m_20615_(level) instanceof net.minecraft.world.entity.Entity wolf
                && wolf.getCapability(WolfArmourProvider.WOLF_ARMOUR).isPresent());
        // A crab, though a mod entity, must not get wolf armour.
        assertFalse(EntityTypeInit.CRAB.get().m_20615_(level).getCapability(WolfArmourProvider.WOLF_ARMOUR).isPresent());
    }

    /** Each tab's contents event gets the mod's items for that tab and no other. */
    @Test
    void creativeTabsGetTheirItems() {
        // A tab mapped to an empty list must receive an empty entry list. For any tab absent from
        // the map, get returns null, and that null is what the assertion compares against.
        java.util.Map<ResourceKey<CreativeModeTab>, List<Item>> expected = java.util.Map.of(
                CreativeModeTabs.f_256869_, List.of(ItemInit.CRAB_CLAW.get()),
                CreativeModeTabs.f_256731_, List.of(ItemInit.CRAB_SPAWN_EGG.get(), ItemInit.ARMADILLO_SPAWN_EGG.get()),
                CreativeModeTabs.f_256968_, List.of(ItemInit.ARMADILLO_SCUTE.get()),
                CreativeModeTabs.f_256797_, List.of(ItemInit.WOLF_ARMOUR.get()),
                CreativeModeTabs.f_256788_, List.of());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.all()) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            // The event goes to the mod's own event bus, where the tab-filling listeners are
            // registered.
            ModLoader.modBus(WhatAreYouVotingFor.MODID).post(event);
            assertEquals(expected.get(tab), event.getEntries(), tab.toString());
        }
    }
}
