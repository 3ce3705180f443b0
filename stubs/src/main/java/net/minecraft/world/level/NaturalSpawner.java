// Stand-in for Minecraft's natural spawner check: on-ground spots need sturdy ground and room for the mob.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;

public class NaturalSpawner {
    public static boolean m_47051_(SpawnPlacements.Type type, LevelReader level, BlockPos pos, EntityType<?> entityType) {
        // Other placement types always pass; Minecraft checks them too.
        if (type != SpawnPlacements.Type.ON_GROUND) return true;
        BlockPos below = pos.m_7495_();
        return level.m_8055_(below).m_60783_(level, below, Direction.UP)
                && level.m_8055_(pos).m_60812_(level, pos).m_83281_() && level.m_8055_(pos.m_7494_()).m_60812_(level, pos.m_7494_()).m_83281_();
    }
}
