// Stand-in for Minecraft's block particle options.
package net.minecraft.core.particles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) { }

    public BlockParticleOption setPos(BlockPos pos) { return this; }
}
