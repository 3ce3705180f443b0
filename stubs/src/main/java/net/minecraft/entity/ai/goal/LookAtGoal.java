// Stand-in for the older Minecraft's LookAtGoal; part 001 only adds it, so here it never starts.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal {
    public LookAtGoal(MobEntity mob, Class<? extends LivingEntity> watched, float distance) { }

    public boolean func_75250_a() { return false; }
}
