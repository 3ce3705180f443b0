// Stand-in for the older Minecraft's world interface.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface IWorld extends IWorldReader {
    int func_226659_b_(BlockPos pos, int amount);
}
