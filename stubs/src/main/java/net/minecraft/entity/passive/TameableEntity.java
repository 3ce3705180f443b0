// Stand-in for the older Minecraft's tameable animal: tamed flag, owner by UUID, ordered to sit.
package net.minecraft.entity.passive;

import java.util.UUID;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public abstract class TameableEntity extends AnimalEntity {
    private boolean tamed, orderedToSit;
    private UUID owner;

    protected TameableEntity(net.minecraft.world.entity.EntityType<? extends TameableEntity> type, World world) { super(type, world); }

    public boolean func_70909_n() { return tamed; }
    public void func_70903_f(boolean tamed) { this.tamed = tamed; }

    public void func_193101_c(PlayerEntity player) {
        tamed = true;
        owner = player.m_20148_();
    }

    /**
     * Scans every entity of the world for the owner's UUID, where the game asks the world for a
     * player by that UUID; null when none matches.
     */
    public LivingEntity func_70902_q() {
        for (net.minecraft.world.entity.Entity e : field_70170_p.entities())
            if (e instanceof LivingEntity l && e.m_20148_().equals(owner)) return l;
        return null;
    }

    public boolean func_152114_e(LivingEntity entity) { return owner != null && owner.equals(entity.m_20148_()); }
    public boolean func_233685_eM_() { return orderedToSit; }
    public void func_233687_w_(boolean sit) { orderedToSit = sit; }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        if (owner != null) compound.m_128362_("Owner", owner);
        compound.func_74757_a("Sitting", orderedToSit);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        if (compound.m_128403_("Owner")) {
            owner = compound.m_128342_("Owner");
            tamed = true;
        }
        orderedToSit = compound.func_74767_n("Sitting");
    }
}
