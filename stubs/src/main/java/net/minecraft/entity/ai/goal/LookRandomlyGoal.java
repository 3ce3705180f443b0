// Stand-in for the older Minecraft's LookRandomlyGoal; part 001 only adds it, so here it never starts.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    public LookRandomlyGoal(MobEntity mob) { }

    public boolean func_75250_a() { return false; }
}
