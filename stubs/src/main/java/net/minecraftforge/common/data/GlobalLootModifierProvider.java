// Stand-in for Forge's data provider that writes global loot modifier files and their list.
package net.minecraftforge.common.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    /**
     * The generator is ignored, and relative paths go to the cache as they are, where Forge
     * resolves them under the generator's output folder.
     */
    public GlobalLootModifierProvider(DataGenerator gen, String modid) { this.modid = modid; }

    protected abstract void start();

    protected <T extends IGlobalLootModifier> void add(String name, T modifier) { toSerialize.put(name, modifier); }

    @SuppressWarnings("unchecked")
    public void m_213708_(CachedOutput cache) throws IOException {
        start();
        JsonArray entries = new JsonArray();
        for (Map.Entry<String, IGlobalLootModifier> e : toSerialize.entrySet()) {
            Codec<IGlobalLootModifier> codec = (Codec<IGlobalLootModifier>) e.getValue().codec();
            JsonObject json = new JsonObject();
            json.addProperty("type", ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getKey(codec).toString());
            codec.encode(e.getValue()).getAsJsonObject().entrySet().forEach(f -> json.add(f.getKey(), f.getValue()));
            cache.writeIfNeeded("data/" + modid + "/loot_modifiers/" + e.getKey() + ".json", GSON.toJson(json) + "\n");
            entries.add(modid + ":" + e.getKey());
        }
        JsonObject list = new JsonObject();
        // Always false here; Forge's provider takes this from a replace flag that a subclass can
        // set.
        list.addProperty("replace", false);
        list.add("entries", entries);
        cache.writeIfNeeded("data/forge/loot_modifiers/global_loot_modifiers.json", GSON.toJson(list) + "\n");
    }

    public String m_6055_() { return "Global Loot Modifiers : " + modid; }
}
