// Stand-in for Minecraft's block at a position, with its state read on demand.
package net.minecraft.world.level.block.state.pattern;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class BlockInWorld {
    private final LevelReader level;
    private final BlockPos pos;

    public BlockInWorld(LevelReader level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    /**
     * Reads the level on every call, while Minecraft's caches the first state it reads.
     */
    public BlockState m_61168_() { return level.m_8055_(pos); }
    public BlockPos m_61176_() { return pos; }

    public static Predicate<BlockInWorld> m_61169_(Predicate<net.minecraft.world.level.block.state.BlockState> state) { return b -> state.test(b.m_61168_()); }
}
