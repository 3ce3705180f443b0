// Stand-in for Minecraft's random stroll: now and then walks toward a random nearby spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private Vec3 wanted;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(m_186073_(120)) != 0) return false;
        // Any spot LandRandomPos returns is used. Unlike Minecraft, no separate rule applies for a
        // mob in water.
        wanted = LandRandomPos.m_148488_(mob, 10, 7);
        return wanted != null;
    }

    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }
    public void m_8056_() { mob.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speed); }
    public void m_8041_() { mob.m_21573_().m_26573_(); }
}
