// Stand-in for the older Forge's biome loading event, posted on the Forge bus per biome.
package net.minecraftforge.event.world;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.eventbus.api.Event;

/**
 * Holds only name, category and spawns; Forge's event also holds climate, effects and generation
 * settings.
 */
public class BiomeLoadingEvent extends Event {
    private final ResourceLocation name;
    private final Biome.Category category;
    private final MobSpawnInfoBuilder spawns = new MobSpawnInfoBuilder();

    public BiomeLoadingEvent(ResourceLocation name, Biome.Category category) {
        this.name = name;
        this.category = category;
    }

    public ResourceLocation getName() { return name; }
    public Biome.Category getCategory() { return category; }
    public MobSpawnInfoBuilder getSpawns() { return spawns; }
}
