// Stand-in for the older Minecraft's block; it is the later block type, whose states are the older state type.
package net.minecraft.block;

import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends net.minecraft.world.level.block.Block implements net.minecraft.util.IItemProvider {
    public Block(AbstractBlock.Properties properties) { super(properties); }

    @Override public BlockState createState(Map<Property<?>, Comparable<?>> values) { return new BlockState(this, values); }
    public BlockState func_176223_P() { return (BlockState) m_49966_(); }
    /**
     * Null here; Minecraft gives at least air.
     */
    public net.minecraft.item.Item func_199767_j() { return null; }
}
