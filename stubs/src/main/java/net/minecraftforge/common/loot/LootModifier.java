// Stand-in for Forge's loot modifier base: applies only when all its conditions hold; conditions read and write as JSON.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    /**
     * Reads and writes only forge:loot_table_id conditions and throws on any other, where Forge's
     * codec handles any loot condition through the game's condition serializers.
     */
    public static final Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.of(conditions -> {
        JsonArray array = new JsonArray();
        for (LootItemCondition c : conditions) {
            JsonObject json = new JsonObject();
            json.addProperty("condition", "forge:loot_table_id");
            json.addProperty("loot_table_id", ((LootTableIdCondition) c).id().toString());
            array.add(json);
        }
        return array;
    }, json -> {
        JsonArray array = json.getAsJsonArray();
        LootItemCondition[] conditions = new LootItemCondition[array.size()];
        for (int i = 0; i < conditions.length; i++) {
            JsonObject c = array.get(i).getAsJsonObject();
            if (!c.get("condition").getAsString().equals("forge:loot_table_id")) throw new IllegalArgumentException("Unknown condition " + c);
            conditions[i] = new LootTableIdCondition(new ResourceLocation(c.get("loot_table_id").getAsString()));
        }
        return conditions;
    });

    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }

    protected static <T extends LootModifier> Products.P1<RecordCodecBuilder.Mu<T>, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return instance.group(LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(lm -> lm.conditions));
    }

    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return generatedLoot;
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
