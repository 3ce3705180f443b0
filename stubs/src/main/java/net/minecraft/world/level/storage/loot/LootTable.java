// Stand-in for Minecraft's loot table: pools of weighted item entries with counts, then Forge's global loot modifiers.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    private final ResourceLocation id;
    private final JsonObject json;

    public LootTable(ResourceLocation id, JsonObject json) {
        this.id = id;
        this.json = json;
    }

    public ObjectArrayList<ItemStack> m_230922_(LootContext context) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        RandomSource random = context.m_230907_();
        if (json.has("pools")) {
            for (JsonElement p : json.getAsJsonArray("pools")) {
                JsonObject pool = p.getAsJsonObject();
                int rolls = number(pool.get("rolls"), random);
                for (int i = 0; i < rolls; i++) roll(pool, random, loot);
            }
        }
        context.setQueriedLootTableId(id);
        return LootModifierManager.apply(loot, context);
    }

    /**
     * Only an entry's name, weight and set_count function are read. Conditions, other functions
     * and bonus rolls have no effect, unlike Minecraft's loot tables.
     */
    private static void roll(JsonObject pool, RandomSource random, ObjectArrayList<ItemStack> loot) {
        int total = 0;
        for (JsonElement e : pool.getAsJsonArray("entries")) total += weight(e.getAsJsonObject());
        if (total <= 0) return;
        int pick = random.m_188503_(total);
        for (JsonElement e : pool.getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject();
            pick -= weight(entry);
            if (pick >= 0) continue;
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
            int count = 1;
            if (entry.has("functions"))
                for (JsonElement f : entry.getAsJsonArray("functions"))
                    if (f.getAsJsonObject().get("function").getAsString().endsWith("set_count")) count = number(f.getAsJsonObject().get("count"), random);
            if (item != null && count > 0) loot.add(new ItemStack(item, count));
            return;
        }
    }

    private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }

    /**
     * Handles a constant or a uniform min-to-max range, both ends inclusive, and no other number
     * provider.
     */
    private static int number(JsonElement value, RandomSource random) {
        if (value == null) return 1;
        if (value.isJsonPrimitive()) return value.getAsInt();
        int min = value.getAsJsonObject().get("min").getAsInt(), max = value.getAsJsonObject().get("max").getAsInt();
        return min + random.m_188503_(max - min + 1);
    }
}
