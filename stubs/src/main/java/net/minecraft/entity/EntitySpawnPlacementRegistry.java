// Stand-in for the older Minecraft's spawn placement registry; it fills the one placement table both eras share.
package net.minecraft.entity;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.level.levelgen.Heightmap.Types;

public class EntitySpawnPlacementRegistry {
    public static <T extends MobEntity> void func_209343_a(EntityType<T> type, PlacementType placement, Heightmap.Type heightmap, IPlacementPredicate<T> predicate) {
        // The predicate gets a new Random on each test, not the random that the spawn check
        // supplies.
        SpawnPlacements.register(type, SpawnPlacements.Type.valueOf(placement.name()), Types.valueOf(heightmap.name()),
                (t, level, reason, pos, random) -> predicate.test(type, (IWorld) level, SpawnReason.valueOf(reason.name()), BlockPos.of(pos), new Random()));
    }

    public enum PlacementType { ON_GROUND, IN_WATER, NO_RESTRICTIONS }

    public interface IPlacementPredicate<T extends Entity> {
        boolean test(EntityType<T> type, IWorld world, SpawnReason reason, BlockPos pos, Random random);
    }
}
