// Stand-in for Minecraft's advancement manager: reads data/<ns>/advancements/<path>.json from the classpath.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

    public Advancement m_136041_(ResourceLocation id) {
        return loaded.computeIfAbsent(id, key -> {
            String path = "data/" + key.m_135827_() + "/advancements/" + key.m_135815_() + ".json";
            try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
                if (in == null) return null;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                // Keeps only the criterion names, dropping the parent, rewards and requirements
                // that the game reads.
                return new Advancement(key, json.getAsJsonObject("criteria").keySet());
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Cannot read " + path, e);
            }
        });
    }
}
