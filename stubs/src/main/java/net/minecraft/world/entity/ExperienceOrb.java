// Stand-in for Minecraft's experience orb.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(EntityType.byId("experience_orb"), level);
        // Unlike Minecraft's orb, this one gets no random spin or starting velocity.
        m_6034_(x, y, z);
        this.value = value;
    }

    protected void m_8097_() { }
    protected void m_7378_(CompoundTag tag) { }
    protected void m_7380_(CompoundTag tag) { }
}
