// Stand-in for Minecraft's block behaviour base: the properties a block is made with and the hooks the mod overrides.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public SoundType soundType() { return properties.sound; }
    public boolean isRandomlyTicking() { return properties.randomTicks; }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.air ? Shapes.m_83040_() : Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }

    public static class Properties {
        SoundType sound = SoundType.f_56736_;
        boolean randomTicks, air, hasCollision = true;
        float strength;

        /**
         * Both factories ignore material and colour and start from the same defaults, unlike
         * Minecraft, where these set the block's material and map colour.
         */
        public static Properties m_60944_(Material material, MaterialColor color) { return new Properties(); }
        public static Properties m_60939_(Material material) { return new Properties(); }
        public Properties m_60978_(float strength) { this.strength = strength; return this; }
        public Properties m_60918_(SoundType sound) { this.sound = sound; return this; }
        public Properties m_60977_() { this.randomTicks = true; return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60910_() { this.hasCollision = false; return this; }
        public Properties air() { this.air = true; this.hasCollision = false; return this; }
        public float strength() { return strength; }
    }
}
