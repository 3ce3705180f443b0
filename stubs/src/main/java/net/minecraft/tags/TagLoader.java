// Stand-in for Minecraft's tag loading: reads data/<ns>/tags/<folder>/<path>.json from the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class TagLoader {
    private static final java.util.Map<String, Set<ResourceLocation>> CACHE = new java.util.concurrent.ConcurrentHashMap<>();

    /** The ids a tag lists, following "#" references; a missing file names nothing. */
    public static Set<ResourceLocation> load(String folder, ResourceLocation tag) {
        // Results stay cached for the whole process here, whereas Minecraft rebuilds tags on each
        // data reload.
        return CACHE.computeIfAbsent(folder + "|" + tag, k -> {
            Set<ResourceLocation> ids = new LinkedHashSet<>();
            collect(folder, tag, ids, new LinkedHashSet<>());
            return ids;
        });
    }

    private static void collect(String folder, ResourceLocation tag, Set<ResourceLocation> ids, Set<ResourceLocation> seen) {
        if (!seen.add(tag)) return;
        String path = "data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json";
        try {
            Enumeration<URL> files = TagLoader.class.getClassLoader().getResources(path);
            for (URL url : Collections.list(files)) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) ids.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        // The required flag of an object entry is not read, so missing optional
                        // entries stay listed; Minecraft drops them.
                        String value = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (value.startsWith("#")) collect(folder, new ResourceLocation(value.substring(1)), ids, seen);
                        else ids.add(new ResourceLocation(value));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + path, e);
        }
    }
}
