// Stand-in for Minecraft's block pattern builder: one aisle of rows and a predicate per symbol.
package net.minecraft.world.level.block.state.pattern;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class BlockPatternBuilder {
    private String[] rows;
    private final Map<Character, Predicate<BlockInWorld>> lookup = new HashMap<>();

    public static BlockPatternBuilder m_61243_() { return new BlockPatternBuilder(); }

    public BlockPatternBuilder m_61247_(String... rows) {
        // A later call replaces the rows, where Minecraft's builder adds another aisle on each
        // call.
        this.rows = rows;
        return this;
    }

    public BlockPatternBuilder m_61244_(char symbol, Predicate<BlockInWorld> predicate) {
        lookup.put(symbol, predicate);
        return this;
    }

    @SuppressWarnings("unchecked")
    public BlockPattern m_61249_() {
        Predicate<BlockInWorld>[][] predicates = new Predicate[rows.length][];
        for (int y = 0; y < rows.length; y++) {
            predicates[y] = new Predicate[rows[y].length()];
            for (int x = 0; x < rows[y].length(); x++) {
                char c = rows[y].charAt(x);
                predicates[y][x] = c == ' ' ? b -> true : lookup.get(c);
                if (predicates[y][x] == null) throw new IllegalStateException("Predicates for character(s) " + c + " are missing");
            }
        }
        return new BlockPattern(predicates);
    }
}
