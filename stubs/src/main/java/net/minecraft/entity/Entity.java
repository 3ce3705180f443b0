// Stand-in for the older Minecraft's entity: the later entity, seen through the older names; its save and tick hooks
// run the older ones.
package net.minecraft.entity;

import java.util.Random;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class Entity extends net.minecraft.world.entity.Entity {
    public World field_70170_p;
    protected final Random field_70146_Z = new Random();
    protected final EntityDataManager field_70180_af = new EntityDataManager();
    public int field_70173_aa;
    public boolean field_70128_L;
    private ITextComponent customName;

    public Entity(net.minecraft.world.entity.EntityType<?> type, World world) {
        super(type, world);
        this.field_70170_p = world;
        func_70088_a();
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(CompoundNBT compound);
    protected abstract void func_213281_b(CompoundNBT compound);

    protected final void m_8097_() { }
    protected final void m_7378_(CompoundTag tag) { func_70037_a(new CompoundNBT(tag)); }
    protected final void m_7380_(CompoundTag tag) { func_213281_b(new CompoundNBT(tag)); }

    @Override
    public final void m_8119_() {
        field_70173_aa = f_19797_;
        func_70071_h_();
    }

    public void func_70071_h_() { func_70030_z(); }
    /**
     * Does nothing here, while Minecraft's base tick handles fire, water, portals and the age
     * counter.
     */
    public void func_70030_z() { }

    @SuppressWarnings("unchecked")
    public EntityType<?> func_200600_R() { return (EntityType<?>) m_6095_(); }
    public ITextComponent func_200201_e() { return customName; }
    public void func_200203_b(ITextComponent name) { customName = name; }
    public ITextComponent func_200200_C_() { return customName != null ? customName : func_225513_by_(); }
    protected ITextComponent func_225513_by_() { return func_200600_R().func_212546_e(); }

    public Random func_70681_au() { return field_70146_Z; }
    public double func_226277_ct_() { return m_20185_(); }
    public double func_226278_cu_() { return m_20186_(); }
    public double func_226281_cx_() { return m_20189_(); }
    public double func_226282_d_(double scale) { return m_20185_() + (2.0 * field_70146_Z.nextDouble() - 1.0) * m_20205_() * scale; }
    public double func_226279_cv_() { return m_20186_() + field_70146_Z.nextDouble() * m_20206_(); }
    public double func_226287_g_(double scale) { return m_20189_() + (2.0 * field_70146_Z.nextDouble() - 1.0) * m_20205_() * scale; }
    public Vector3d func_213303_ch() { return Vector3d.of(m_20182_()); }
    public BlockPos func_233580_cy_() { return BlockPos.of(m_20183_()); }
    public void func_174828_a(BlockPos pos, float yaw, float pitch) { m_20035_(pos, yaw, pitch); }
    public Vector3d func_213322_ci() { return Vector3d.of(m_20184_()); }
    public void func_213293_j(double x, double y, double z) { m_20334_(x, y, z); }
    public AxisAlignedBB func_174813_aQ() { return new AxisAlignedBB(m_20191_()); }
    public float func_70032_d(Entity other) { return m_20270_(other); }
    public boolean func_213453_ef() { return m_6047_(); }
    public boolean func_70089_S() { return m_6084_(); }
    public void func_70106_y() { m_146870_(); }
    public void func_184185_a(SoundEvent sound, float volume, float pitch) { m_5496_(sound, volume, pitch); }

    @Override
    public void m_146870_() {
        super.m_146870_();
        field_70128_L = true;
    }

    /**
     * partialTicks is ignored and the current rotation is used, while Minecraft's version
     * interpolates between the previous and current pitch and yaw.
     */
    public Vector3d func_70676_i(float partialTicks) {
        double pitch = Math.toRadians(m_146909_()), yaw = Math.toRadians(-m_146908_());
        return new Vector3d(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) { return ActionResultType.PASS; }
    public boolean func_225503_b_(float distance, float damageMultiplier) { return false; }
    /**
     * Empty here, while Minecraft's version sets the entity on fire and damages it.
     */
    public void func_241841_a(ServerWorld world, LightningBoltEntity lightning) { }
}
