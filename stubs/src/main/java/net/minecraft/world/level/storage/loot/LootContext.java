// Stand-in for Minecraft's loot context: level, random, parameters and the table being rolled.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootContext {
    private final ServerLevel level;
    private final RandomSource random;
    private final Map<LootContextParam<?>, Object> params;
    private ResourceLocation queriedLootTableId;

    private LootContext(ServerLevel level, RandomSource random, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.random = random;
        this.params = params;
    }

    public RandomSource m_230907_() { return random; }
    @SuppressWarnings("unchecked") public <T> T m_78953_(LootContextParam<T> param) { return (T) params.get(param); }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
    public void setQueriedLootTableId(ResourceLocation id) { queriedLootTableId = id; }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private RandomSource random;

        public Builder(ServerLevel level) {
            this.level = level;
            this.random = level.f_46441_;
        }

        public <T> Builder m_78972_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public Builder m_230911_(RandomSource random) {
            this.random = random;
            return this;
        }

        /**
         * The parameter set is ignored, so missing required parameters pass, where Minecraft's
         * builder throws.
         */
        public LootContext m_78975_(LootContextParamSet set) { return new LootContext(level, random, params); }
    }
}
