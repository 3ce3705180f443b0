// Stand-in for the older Minecraft's monster base: monsters may spawn where the light is low enough.
package net.minecraft.entity.monster;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public abstract class MonsterEntity {
    public static boolean func_223323_a(ServerWorld world, BlockPos pos, Random random) {
        // Sky light and thunder are not checked here, unlike Minecraft.
        return world.m_45524_(pos, 0) <= random.nextInt(8);
    }
}
