/*
 * Runs the mod outside a game from a plain main method. With the argument "data" it hands an
 * output folder to ModLoader.runData and returns. Otherwise it loads the mod for the client side
 * and prints the ids in the mod's namespace from five Forge registries, then the client's renderer
 * map and model-layer roots. Last, it builds a server, one level and one player, posts the
 * level-load event, ticks the server 20 times and prints the level's entities and custom spawners.
 */
package example;

import com.raldalix.whatareyouvotingfor.WhatAreYouVotingFor;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Plays the host for the mod on the stand-in: loads it on the client, prints what it registered and the
 * renderers it set up, then runs a server level with one player for a second. With the argument "data" it runs data generation instead.
 */
public class ExampleHost {
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("data")) {
            // The second argument names the output folder when given; otherwise output goes to
            // target/generated-data under the working directory.
            Path output = Path.of(args.length > 1 ? args[1] : "target/generated-data");
            ModLoader.runData(output);
            System.out.println("Data generated into " + output.toAbsolutePath());
            return;
        }
        // A client runs its own server; loading on the client also builds the renderers.
        ModLoader.load(Dist.CLIENT);
        // Each registry holds entries from every namespace, so print filters them down to the mod
        // id before listing.
        print("Blocks", ForgeRegistries.BLOCKS);
        print("Items", ForgeRegistries.ITEMS);
        print("Entity types", ForgeRegistries.ENTITY_TYPES);
        print("Sounds", ForgeRegistries.SOUND_EVENTS);
        print("Loot-modifier codecs", ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);

        System.out.println("Renderers on the client:");
        // This listing comes after the client load above, which builds the renderers; each line
        // pairs an entity type with its renderer's simple class name.
        Minecraft.m_91087_().renderers.forEach((type, renderer) -> System.out.println("  " + type + " -> " + renderer.getClass().getSimpleName()));
        System.out.println("Model layers: " + Minecraft.m_91087_().models.roots().keySet());

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        level.m_7967_(player);
        // Posted after the player has been added and before the first tick, so load handlers act
        // on a level that already holds the player.
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        // The header printed below also says 20 ticks, so change both together.
        for (int tick = 0; tick < 20; tick++) server.tick();

        System.out.println("The level after 20 ticks:");
        // Each line shows the entity's registry key followed by two values that the print labels
        // as position and age in ticks.
        level.entities().forEach(e -> System.out.println("  " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()) + " at " + e.m_20183_() + ", " + e.f_19797_ + " ticks old"));
        level.getCustomSpawners().forEach(s -> System.out.println("  custom spawner " + s.getClass().getSimpleName()));
    }

    /**
     * Prints the heading even when nothing matches, so a registry with no entries of the mod shows
     * only its title.
     */
    private static void print(String title, IForgeRegistry<?> registry) {
        System.out.println(title + " of " + WhatAreYouVotingFor.MODID + ":");
        for (Object value : registry.getValues()) {
            ResourceLocation id = keyOf(registry, value);
            if (id.m_135827_().equals(WhatAreYouVotingFor.MODID)) System.out.println("  " + id);
        }
    }

    /**
     * A wildcard registry cannot take an Object key, so the value is cast to the registry's type
     * parameter; every value passed here comes from that same registry's getValues.
     */
    @SuppressWarnings("unchecked")
    private static <T> ResourceLocation keyOf(IForgeRegistry<T> registry, Object value) { return registry.getKey((T) value); }
}
