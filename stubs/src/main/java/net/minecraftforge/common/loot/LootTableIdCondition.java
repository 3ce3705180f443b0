// Stand-in for Forge's condition that matches the id of the loot table being rolled.
package net.minecraftforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootTableIdCondition(ResourceLocation id) implements LootItemCondition {
    public boolean test(LootContext context) { return id.equals(context.getQueriedLootTableId()); }

    public static LootItemCondition.Builder builder(ResourceLocation id) { return () -> new LootTableIdCondition(id); }
}
