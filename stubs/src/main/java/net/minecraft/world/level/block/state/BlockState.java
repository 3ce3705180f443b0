// Stand-in for Minecraft's block state: a block and its property values, with the queries the mod makes.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class BlockState {
    protected final Block owner;
    protected final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block m_60734_() { return owner; }
    public Map<Property<?>, Comparable<?>> values() { return values; }
    public boolean m_60795_() { return owner == Blocks.f_50016_; }
    public boolean m_60713_(Block block) { return owner == block; }
    public boolean m_204336_(TagKey<Block> tag) { return ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).isIn(owner, tag); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property + " on " + owner);
        return (T) values.get(property);
    }

    /**
     * Any value is stored, even one outside the property's list, and each call makes a new state
     * object; Minecraft picks from the block's fixed states and throws for a value the property
     * does not allow.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property + " on " + owner);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return owner.createState(changed);
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return owner.m_5939_(this, level, pos, CollisionContext.m_82749_()); }
    /**
     * The face is ignored, and the answer depends only on the shape being a full block.
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return m_60812_(level, pos).isFullBlock(); }
    public SoundType m_60827_() { return owner.soundType(); }

    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.owner == owner && s.values.equals(values); }
    @Override public int hashCode() { return owner.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(owner) + "}" + values; }
}
