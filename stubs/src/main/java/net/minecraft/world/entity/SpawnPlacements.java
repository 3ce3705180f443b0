// Stand-in for Minecraft's spawn placement registry: a placement type and rule per entity type.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    public record Data(Type type, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    private static final Map<EntityType<?>, Data> DATA = new ConcurrentHashMap<>();

    public static <T> void register(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        if (DATA.putIfAbsent(type, new Data(placement, heightmap, predicate)) != null) throw new IllegalStateException("Duplicate spawn placement for " + type);
    }

    public static Data get(EntityType<?> type) { return DATA.get(type); }
    /**
     * Unlike register, this replaces an existing entry without the duplicate check.
     */
    public static void set(EntityType<?> type, Data data) { DATA.put(type, data); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean m_217074_(EntityType<?> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        Data data = DATA.get(type);
        return data == null || ((SpawnPredicate) data.predicate).m_217080_(type, level, reason, pos, random);
    }

    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS }

    public interface SpawnPredicate<T> {
        boolean m_217080_(EntityType<T> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }
}
