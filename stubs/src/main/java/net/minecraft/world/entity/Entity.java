// Stand-in for Minecraft's entity: position, rotation, motion, synched data, NBT, capabilities and the hooks the mod overrides.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final EntityType<?> type;
    public Level f_19853_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public float f_19789_;
    public float f_19859_, f_19860_;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    /**
     * The ground flag starts true here; in Minecraft it starts false.
     */
    private boolean removed, shiftKeyDown, onGround = true;
    private Collection<Entity> captureDrops;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.f_19853_ = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
        gatherCapabilities();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public Level m_9236_() { return f_19853_; }
    public EntityType<?> m_6095_() { return type; }
    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return f_19796_; }
    public MinecraftServer m_20194_() { return f_19853_.m_7654_(); }

    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return new BlockPos(position); }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20188_() { return position.f_82480_ + m_20192_(); }
    public float m_20192_() { return m_6095_().m_20680_().f_20378_ * 0.85F; }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public float m_20205_() { return m_6095_().m_20680_().f_20377_; }
    public float m_20206_() { return m_6095_().m_20680_().f_20378_; }

    public AABB m_20191_() {
        double w = m_20205_() / 2.0;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + m_20206_(), m_20189_() + w);
    }

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }
    public void m_20035_(BlockPos pos, float yRot, float xRot) { m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, xRot); }

    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void m_5618_(float yBodyRot) { }
    public void m_5616_(float yHeadRot) { }
    /**
     * Only yaw is set here; Minecraft's version also sets pitch and head turn.
     */
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        double dx = target.f_82479_ - m_20185_(), dz = target.f_82481_ - m_20189_();
        m_146922_((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void m_5997_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); }

    public boolean m_20096_() { return onGround; }
    /**
     * Each of these is fixed at false here; in Minecraft they follow the entity's real state.
     */
    public boolean m_20069_() { return false; }
    public boolean m_20072_() { return false; }
    public boolean m_203117_() { return false; }
    public boolean m_6060_() { return false; }
    public boolean m_20145_() { return false; }
    public boolean m_20160_() { return false; }
    /**
     * Minecraft's base entity is never pickable; here any entity not removed is.
     */
    public boolean m_6087_() { return !removed; }
    public boolean m_5829_() { return false; }
    public boolean m_6094_() { return false; }
    public boolean m_6047_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    /**
     * Always no team here; Minecraft looks the entity up on the scoreboard.
     */
    public Team m_5647_() { return null; }

    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }

    public float m_20270_(Entity other) { return (float) position.m_82554_(other.position); }
    public double m_20275_(double x, double y, double z) { return position.m_82557_(new Vec3(x, y, z)); }

    /** Whether a viewer at the given point is close enough to see this entity. */
    public boolean m_6000_(double x, double y, double z) {
        // Minecraft uses 64 times the box's average edge and a view scale, not the x width raised
        // to one.
        double range = 64.0 * Math.max(1.0, m_20191_().f_82291_ - m_20191_().f_82288_);
        return m_20275_(x, y, z) < range * range;
    }

    public BlockPos m_20097_() { return m_20183_().m_7495_(); }
    public BlockState m_20075_() { return f_19853_.m_8055_(m_20097_()); }

    public void m_8119_() { m_6075_(); }
    /**
     * Does nothing here; Minecraft's base tick handles fire, water contact and portals.
     */
    public void m_6075_() { }
    public void m_7822_(byte id) { }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
    public void m_7601_(BlockState state, Vec3 motion) { }
    /**
     * Plays nothing here; Minecraft plays the sound at the entity unless it is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { }
    public void m_216990_(SoundEvent sound) { m_5496_(sound, 1.0F, 1.0F); }
    protected void m_7355_(BlockPos pos, BlockState state) { }

    public ItemEntity m_19983_(ItemStack stack) { return m_19984_(stack, 0.0F); }
    public ItemEntity m_20000_(Item item, int offsetY) { return m_19984_(new ItemStack(item), offsetY); }
    public ItemEntity m_19984_(ItemStack stack, float offsetY) {
        if (stack.m_41619_() || f_19853_.f_46443_) return null;
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_() + offsetY, m_20189_(), stack);
        item.m_32060_();
        if (captureDrops != null) captureDrops.add(item);
        else f_19853_.m_7967_(item);
        return item;
    }

    /** Drops are collected here instead of spawning while a list is set; it holds item entities of either era. */
    public Collection<Entity> captureDrops() { return captureDrops; }
    public Collection<Entity> captureDrops(Collection<Entity> value) {
        Collection<Entity> old = captureDrops;
        captureDrops = value;
        return old;
    }

    /**
     * Writes its own keys; Minecraft stores position, motion and rotation as lists alongside many
     * more fields.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        tag.m_128347_("PosX", m_20185_());
        tag.m_128347_("PosY", m_20186_());
        tag.m_128347_("PosZ", m_20189_());
        tag.m_128350_("Yaw", yRot);
        tag.m_128365_("ForgeCaps", serializeCaps());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        m_146922_(tag.m_128457_("Yaw"));
        deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }

}
