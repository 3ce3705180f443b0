// Stand-in for Minecraft's look control: remembers what the mob was told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    private Entity lookAt;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    public void m_148051_(Entity entity) { lookAt = entity; }
    public Entity lookingAt() { return lookAt; }
}
