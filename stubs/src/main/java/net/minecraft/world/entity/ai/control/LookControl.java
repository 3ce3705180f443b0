// Stand-in for Minecraft's look control; turning the head is not simulated here.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    public LookControl(Mob mob) { }

    public void m_148051_(Entity entity) { }
}
