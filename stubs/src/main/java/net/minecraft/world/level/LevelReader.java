// Stand-in for Minecraft's level reader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    int m_45524_(BlockPos pos, int darkness);
}
