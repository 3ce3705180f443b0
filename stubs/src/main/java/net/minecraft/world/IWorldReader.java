// Stand-in for the older Minecraft's world reader.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorldReader {
    BlockState func_180495_p(BlockPos pos);
}
