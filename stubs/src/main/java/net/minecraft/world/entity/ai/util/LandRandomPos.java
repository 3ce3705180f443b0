// Stand-in for Minecraft's random land position search: a random air spot over solid ground within range.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    /**
     * Samples a plain box, unlike Minecraft, which weighs spots by the mob's walk target value.
     */
    public static Vec3 m_148488_(PathfinderMob mob, int horizontal, int vertical) {
        for (int i = 0; i < 10; i++) {
            BlockPos pos = mob.m_20183_().m_7918_(mob.m_217043_().m_188503_(2 * horizontal + 1) - horizontal,
                    mob.m_217043_().m_188503_(2 * vertical + 1) - vertical, mob.m_217043_().m_188503_(2 * horizontal + 1) - horizontal);
            if (mob.m_9236_().m_46859_(pos) && mob.m_9236_().m_8055_(pos.m_7495_()).m_60783_(mob.m_9236_(), pos.m_7495_(), Direction.UP))
                return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        }
        return null;
    }
}
