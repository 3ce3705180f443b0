// Stand-in for Forge's loot modifier manager: reads data/forge/loot_modifiers/global_loot_modifiers.json and each listed
// modifier file, decoding it with the codec registered under its "type".
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    private static List<IGlobalLootModifier> modifiers;

    public static synchronized List<IGlobalLootModifier> modifiers() {
        // Loads once on the first call and keeps the list for the rest of the process, where Forge
        // rebuilds it on every data reload.
        if (modifiers == null) modifiers = load();
        return modifiers;
    }

    private static List<IGlobalLootModifier> load() {
        List<IGlobalLootModifier> loaded = new ArrayList<>();
        try {
            for (URL list : Collections.list(LootModifierManager.class.getClassLoader().getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
                JsonObject json = read(list.openStream());
                if (json.has("replace") && json.get("replace").getAsBoolean()) loaded.clear();
                for (JsonElement entry : json.getAsJsonArray("entries")) loaded.add(decode(new ResourceLocation(entry.getAsString())));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the global loot modifiers", e);
        }
        return loaded;
    }

    private static IGlobalLootModifier decode(ResourceLocation id) throws IOException {
        String path = "data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json";
        InputStream in = LootModifierManager.class.getClassLoader().getResourceAsStream(path);
        // A missing or undecodable modifier file fails the whole load here, where Forge logs a
        // warning and skips that entry.
        if (in == null) throw new IOException("Missing loot modifier " + path);
        JsonObject json = read(in);
        Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
        if (codec == null) throw new IllegalStateException("No loot modifier codec registered as " + json.get("type"));
        return codec.decode(json);
    }

    private static JsonObject read(InputStream in) throws IOException {
        try (in) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier modifier : modifiers()) loot = modifier.apply(loot, context);
        return loot;
    }
}
