// Stand-in for Minecraft's client animation state: running or not, and the tick it started.
package net.minecraft.world.entity;

public class AnimationState {
    private long startTick = Long.MAX_VALUE;

    public void m_216977_(int tickCount) { startTick = tickCount; }
    public void m_216973_() { startTick = Long.MAX_VALUE; }
    public boolean m_216984_() { return startTick != Long.MAX_VALUE; }
    public long startTick() { return startTick; }
}
