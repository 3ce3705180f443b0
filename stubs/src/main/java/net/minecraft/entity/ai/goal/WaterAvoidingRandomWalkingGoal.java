// Stand-in for the older Minecraft's random walking goal; part 001 only adds it, so here it never starts.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class WaterAvoidingRandomWalkingGoal extends Goal {
    public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speed) { }

    public boolean func_75250_a() { return false; }
}
