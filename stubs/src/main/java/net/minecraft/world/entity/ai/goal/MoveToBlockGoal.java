// Stand-in for Minecraft's MoveToBlockGoal: finds the nearest valid block in range, walks there and reports arrival within its accepted distance.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob f_25598_;
    public final double f_25599_;
    protected int f_25600_;
    protected int f_25601_;
    protected BlockPos f_25602_ = BlockPos.f_121853_;
    private boolean reachedTarget;
    private final int searchRange;
    private final int verticalSearchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speed, int searchRange) { this(mob, speed, searchRange, 1); }

    public MoveToBlockGoal(PathfinderMob mob, double speed, int searchRange, int verticalSearchRange) {
        this.f_25598_ = mob;
        this.f_25599_ = speed;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    public boolean m_8036_() {
        if (f_25600_ > 0) {
            --f_25600_;
            return false;
        }
        f_25600_ = m_186073_(200 + f_25598_.m_217043_().m_188503_(200));
        return findNearestBlock();
    }

    public boolean m_8045_() { return f_25601_ >= -1200 && f_25601_ <= 1200 && m_6465_(f_25598_.m_9236_(), f_25602_); }

    public void m_8056_() {
        moveToTarget();
        f_25601_ = 0;
    }

    protected void moveToTarget() {
        f_25598_.m_21573_().m_26519_(f_25602_.m_123341_() + 0.5, f_25602_.m_123342_() + 1, f_25602_.m_123343_() + 0.5, f_25599_);
    }

    public double m_8052_() { return 1.0; }
    protected BlockPos m_6669_() { return f_25602_.m_7494_(); }
    public boolean m_183429_() { return true; }

    public void m_8037_() {
        BlockPos target = m_6669_();
        double dx = target.m_123341_() + 0.5 - f_25598_.m_20185_(), dy = target.m_123342_() - f_25598_.m_20186_(), dz = target.m_123343_() + 0.5 - f_25598_.m_20189_();
        if (Math.sqrt(dx * dx + dy * dy + dz * dz) > m_8052_()) {
            reachedTarget = false;
            ++f_25601_;
            if (f_25601_ % 40 == 0) moveToTarget();
        } else {
            reachedTarget = true;
            --f_25601_;
        }
    }

    protected boolean m_25625_() { return reachedTarget; }

    /**
     * Keeps the valid position with the smallest squared offset from the mob's block. Unlike
     * Minecraft, it does not check whether that position lies within the mob's home restriction.
     */
    protected boolean findNearestBlock() {
        BlockPos origin = f_25598_.m_20183_();
        BlockPos best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int y = -verticalSearchRange; y <= verticalSearchRange; y++)
            for (int x = -searchRange; x <= searchRange; x++)
                for (int z = -searchRange; z <= searchRange; z++) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    double d = x * x + y * y + z * z;
                    if (d < bestDistance && m_6465_(f_25598_.m_9236_(), pos)) {
                        best = pos;
                        bestDistance = d;
                    }
                }
        if (best == null) return false;
        f_25602_ = best;
        return true;
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);
}
