// Stand-in for Minecraft's RandomLookAroundGoal; the mod only adds it, so here it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) { }

    public boolean m_8036_() { return false; }
}
