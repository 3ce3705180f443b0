// Stand-in for Forge's registry holder: one registry per kind, shared by both naming eras.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Registry.f_122901_, "blocks");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Registry.f_122904_, "items");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(key("entity_type"), "entity_types");
    public static final IForgeRegistry<EntityType<?>> ENTITIES = ENTITY_TYPES;
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(key("sound_event"), "sound_events");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>(key("enchantment"), "enchantments");
    public static final IForgeRegistry<Structure> STRUCTURES = new ForgeRegistry<>(Registry.f_235725_, "worldgen/structure");
    public static final IForgeRegistry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = new ForgeRegistry<>(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "loot_modifier_serializers");

    static {
        net.minecraft.server.Bootstrap.m_135870_();
    }

    private static <T> ResourceKey<Registry<T>> key(String name) { return ResourceKey.m_135788_(new ResourceLocation(name)); }

    /** The registries in the order the loader fills them: blocks before items. */
    public static java.util.List<IForgeRegistry<?>> all() {
        // Leaves out STRUCTURES and many Forge registries, so no RegisterEvent is posted for them,
        // and a deferred register of structures, which byKey still finds, never gets its entries
        // made.
        return java.util.List.of(BLOCKS, ITEMS, SOUND_EVENTS, ENTITY_TYPES, ENCHANTMENTS, GLOBAL_LOOT_MODIFIER_SERIALIZERS);
    }

    @SuppressWarnings("unchecked")
    public static <T> IForgeRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        for (IForgeRegistry<?> r : all()) if ((Object) r.getRegistryKey() == key) return (IForgeRegistry<T>) r;
        if ((Object) key == STRUCTURES.getRegistryKey()) return (IForgeRegistry<T>) STRUCTURES;
        throw new IllegalArgumentException("No registry " + key);
    }

    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = ForgeRegistries.key("forge:global_loot_modifier_serializers");
    }
}
