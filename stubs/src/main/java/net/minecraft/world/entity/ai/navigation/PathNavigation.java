// Stand-in for Minecraft's navigation: remembers where the mob was sent and moves nothing.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    private Path path;
    private double speed;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    public Path m_7864_(BlockPos pos, int accuracy) { return new Path(pos); }
    public boolean m_26519_(double x, double y, double z, double speed) { return m_26536_(new Path(new BlockPos(x, y, z)), speed); }

    public boolean m_26536_(Path path, double speed) {
        this.path = path;
        this.speed = speed;
        return path != null;
    }

    public Path m_26570_() { return path; }
    public double speed() { return speed; }
    /**
     * Done only once the path is cleared. Unlike Minecraft, reaching a path's end does not count
     * as done.
     */
    public boolean m_26571_() { return path == null; }
    public void m_26573_() { path = null; }
}
