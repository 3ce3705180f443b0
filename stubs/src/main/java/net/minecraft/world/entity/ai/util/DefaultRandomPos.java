// Stand-in for Minecraft's random position search, land or not.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 m_148403_(PathfinderMob mob, int horizontal, int vertical) { return LandRandomPos.m_148488_(mob, horizontal, vertical); }
}
