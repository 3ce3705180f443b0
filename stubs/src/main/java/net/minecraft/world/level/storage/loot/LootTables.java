// Stand-in for Minecraft's loot table manager: reads data/<ns>/loot_tables/<path>.json; a missing table rolls nothing.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class LootTables {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable m_79217_(ResourceLocation id) {
        return tables.computeIfAbsent(id, key -> {
            String path = "data/" + key.m_135827_() + "/loot_tables/" + key.m_135815_() + ".json";
            try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
                // A missing file gives a table built from an empty JSON object, where Minecraft
                // returns its shared empty table.
                JsonObject json = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                return new LootTable(key, json);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Cannot read " + path, e);
            }
        });
    }
}
