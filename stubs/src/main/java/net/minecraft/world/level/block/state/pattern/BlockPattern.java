// Stand-in for Minecraft's block pattern: rows of one aisle, matched upright with the given block at any of its cells.
package net.minecraft.world.level.block.state.pattern;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public class BlockPattern {
    private final Predicate<BlockInWorld>[][] rows;

    BlockPattern(Predicate<BlockInWorld>[][] rows) { this.rows = rows; }

    public int m_61183_() { return rows[0].length; }
    public int m_61202_() { return rows.length; }

    /**
     * Each cell is tried in turn at the given position, rows first, and the first match wins. For
     * a 3-wide, 2-tall pattern, origins are shifted 0 to -2 in x and 0 to +1 in y, so six are
     * tried. Minecraft also tries every facing.
     */
    public BlockPatternMatch m_61184_(LevelReader level, BlockPos pos) {
        for (int y = 0; y < m_61202_(); y++)
            for (int x = 0; x < m_61183_(); x++) {
                BlockPos origin = pos.m_7918_(-x, y, 0);
                if (matches(level, origin)) return new BlockPatternMatch(level, origin, m_61183_(), m_61202_());
            }
        return null;
    }

    private boolean matches(LevelReader level, BlockPos origin) {
        for (int y = 0; y < m_61202_(); y++)
            for (int x = 0; x < m_61183_(); x++)
                if (!rows[y][x].test(new BlockInWorld(level, origin.m_7918_(x, -y, 0)))) return false;
        return true;
    }

    public static class BlockPatternMatch {
        private final LevelReader level;
        private final BlockPos origin;
        private final int width, height;

        BlockPatternMatch(LevelReader level, BlockPos origin, int width, int height) {
            this.level = level;
            this.origin = origin;
            this.width = width;
            this.height = height;
        }

        public int m_155970_() { return width; }
        public int m_155971_() { return height; }
        public BlockInWorld m_61229_(int x, int y, int z) { return new BlockInWorld(level, origin.m_7918_(x, -y, z)); }
    }
}
