// Stand-in for the older Minecraft's AI goal: the later goal, whose hooks run the older ones; older goals tick every tick.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal extends net.minecraft.world.entity.ai.goal.Goal {
    public abstract boolean func_75250_a();
    public boolean func_75253_b() { return func_75250_a(); }
    public boolean func_75252_g() { return true; }
    public void func_75249_e() { }
    public void func_75251_c() { }
    public void func_75246_d() { }

    public void func_220684_a(EnumSet<Flag> flags) {
        EnumSet<net.minecraft.world.entity.ai.goal.Goal.Flag> later = EnumSet.noneOf(net.minecraft.world.entity.ai.goal.Goal.Flag.class);
        flags.forEach(f -> later.add(net.minecraft.world.entity.ai.goal.Goal.Flag.valueOf(f.name())));
        m_7021_(later);
    }

    public final boolean m_8036_() { return func_75250_a(); }
    public final boolean m_8045_() { return func_75253_b(); }
    public final boolean m_6767_() { return func_75252_g(); }
    public final void m_8056_() { func_75249_e(); }
    public final void m_8041_() { func_75251_c(); }
    public final void m_8037_() { func_75246_d(); }
    public final boolean m_183429_() { return true; }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
