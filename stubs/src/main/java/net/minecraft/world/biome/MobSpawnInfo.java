// Stand-in for the older Minecraft's biome spawn entries.
package net.minecraft.world.biome;

import net.minecraft.entity.EntityType;

public class MobSpawnInfo {
    public static class Spawners {
        public final EntityType<?> field_242588_c;
        public final int field_242589_d, field_242590_e, field_242591_f;

        public Spawners(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.field_242588_c = type;
            this.field_242589_d = weight;
            this.field_242590_e = minCount;
            this.field_242591_f = maxCount;
        }
    }
}
