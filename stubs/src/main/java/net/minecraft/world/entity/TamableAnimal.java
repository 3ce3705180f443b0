// Stand-in for Minecraft's tamable animal: an owner by UUID.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    /**
     * Taming here only records the owner; Minecraft's also sets the tamed flag and awards the
     * taming advancement.
     */
    public void m_21828_(Player player) { owner = player.m_20148_(); }
    public boolean m_21830_(LivingEntity entity) { return owner != null && owner.equals(entity.m_20148_()); }

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); if (owner != null) tag.m_128362_("Owner", owner); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); if (tag.m_128403_("Owner")) owner = tag.m_128342_("Owner"); }
}
