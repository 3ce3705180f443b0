// Stand-in for the older Minecraft's world: the later level, seen through the older names.
package net.minecraft.world;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.profiler.IProfiler;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.level.Level;

public class World extends Level implements IWorld {
    public final boolean field_72995_K;

    public World(boolean remote) {
        super(remote);
        this.field_72995_K = remote;
    }

    public BlockState func_180495_p(BlockPos pos) { return BlockState.of(m_8055_(pos)); }
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) { return m_7731_(pos, state, flags); }
    public boolean func_175655_b(BlockPos pos, boolean drop) { return m_46961_(pos, drop); }
    public int func_226659_b_(BlockPos pos, int amount) { return m_45524_(pos, amount); }
    public boolean func_217376_c(Entity entity) { return m_7967_(entity); }
    public void func_72960_a(Entity entity, byte state) { m_7605_(entity, state); }
    /**
     * Does nothing here; Minecraft queues a block event for the block to handle.
     */
    public void func_175641_c(BlockPos pos, net.minecraft.world.level.block.Block block, int type, int param) { }
    public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) { }
    public IProfiler func_217381_Z() { return IProfiler.EMPTY; }

    /**
     * Every entity matches here; Minecraft's two-argument form leaves out spectators.
     */
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) { return func_175647_a(type, box, e -> true); }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        return m_6443_(type, box, filter::test).stream().map(e -> (T) e).toList();
    }
}
