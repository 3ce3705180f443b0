// Stand-in for the older Minecraft's block state; it is the later state type, with the older names.
package net.minecraft.block;

import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends net.minecraft.world.level.block.state.BlockState {
    public BlockState(net.minecraft.world.level.block.Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    /** The older view of a later state. */
    public static BlockState of(net.minecraft.world.level.block.state.BlockState state) {
        return state instanceof BlockState old ? old : new BlockState(state.m_60734_(), state.values());
    }

    public net.minecraft.world.level.block.Block func_177230_c() { return m_60734_(); }
    public boolean func_203425_a(net.minecraft.world.level.block.Block block) { return m_60713_(block); }
    public boolean func_196958_f() { return m_60795_(); }
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) { return m_61143_(property); }
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) { return of(m_61124_(property, value)); }
}
