// Stand-in for Minecraft's scoreboard team; no entity has one here.
package net.minecraft.world.scores;

public abstract class Team {
    public abstract boolean m_83536_(Team other);
}
