// Stand-in for Minecraft's ageable mob: a negative age is a baby, growing up crosses zero.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob other);

    public int m_146764_() { return age; }

    public void m_146762_(int age) {
        int old = this.age;
        this.age = age;
        if (old < 0 && age >= 0 || old >= 0 && age < 0) m_30232_();
    }

    public void m_6863_(boolean baby) { m_146762_(baby ? -24000 : 0); }
    /**
     * Reads the age itself; Minecraft reads a synched baby flag that changes with the age.
     */
    @Override public boolean m_6162_() { return age < 0; }
    protected void m_30232_() { }

    /**
     * No ForcedAge here, unlike Minecraft.
     */
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Age", age); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); m_146762_(tag.m_128451_("Age")); }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_ && m_6084_()) {
            if (age < 0) m_146762_(age + 1);
            else if (age > 0) m_146762_(age - 1);
        }
    }
}
