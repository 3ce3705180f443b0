// Stand-in for Minecraft's PanicGoal; the mod only adds it, so here it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    public PanicGoal(PathfinderMob mob, double speed) { }

    public boolean m_8036_() { return false; }
}
