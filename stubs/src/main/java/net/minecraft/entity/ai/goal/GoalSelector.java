// Stand-in for the older Minecraft's goal selector: the later selector, with the older name for adding goals.
package net.minecraft.entity.ai.goal;

public class GoalSelector extends net.minecraft.world.entity.ai.goal.GoalSelector {
    public void func_75776_a(int priority, Goal goal) { m_25352_(priority, goal); }
}
