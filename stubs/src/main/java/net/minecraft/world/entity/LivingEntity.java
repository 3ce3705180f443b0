// Stand-in for Minecraft's living entity: health and attributes, hands and slots with their item modifiers, hurt and death.
package net.minecraft.world.entity;

import com.google.common.collect.Multimap;
import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    private LivingEntity lastHurtByMob;
    public float f_20883_, f_20885_, f_20886_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
    }

    @Override public void m_5618_(float yBodyRot) { f_20883_ = yBodyRot; }
    @Override public void m_5616_(float yHeadRot) { f_20885_ = yHeadRot; }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    protected void m_8097_() { }
    public void m_7380_(net.minecraft.nbt.CompoundTag tag) { tag.m_128350_("Health", health); }
    public void m_7378_(net.minecraft.nbt.CompoundTag tag) { if (tag.m_128441_("Health")) health = tag.m_128457_("Health"); }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return m_21051_(attribute).m_22135_(); }
    public float m_21223_() { return health; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; }
    public LivingEntity m_21188_() { return lastHurtByMob; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage comes straight off health here, with no armor, invulnerability ticks, knockback
        // or Forge hurt events as in Minecraft.
        if (m_9236_().f_46443_ || m_21224_()) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        m_21153_(health - amount);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        // Unlike Minecraft's, death here posts no death event and drops no loot table or
        // experience, and m_7472_ always gets looting 0 and recentlyHit true.
        if (dead) return;
        dead = true;
        m_7472_(source, 0, true);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) { }

    public ItemStack m_6844_(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.f_41583_); }

    /** Puts a stack in a slot and moves the item's slot modifiers from the old stack to the new one. */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // Modifiers are swapped at once here, and only those the item gives; Minecraft swaps
        // equipment modifiers during the tick and takes them from the stack, so the stack's own
        // tags count as well.
        ItemStack old = m_6844_(slot);
        applyModifiers(old.m_41720_().m_7167_(slot), false);
        slots.put(slot, stack);
        applyModifiers(stack.m_41720_().m_7167_(slot), true);
    }

    private void applyModifiers(Multimap<Attribute, AttributeModifier> modifiers, boolean add) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = m_21051_(attribute);
            if (instance == null) return;
            instance.m_22130_(modifier);
            if (add) instance.m_22118_(modifier);
        });
    }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slotOf(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slotOf(hand), stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    private static EquipmentSlot slotOf(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public void m_6674_(InteractionHand hand) { }
    public void m_21166_(EquipmentSlot slot) { }
    public boolean m_21254_() { return false; }
    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }
    public void m_5810_() { }

    public boolean m_6162_() { return false; }
    /**
     * The pitch is fixed here; Minecraft's varies it at random and raises it for babies.
     */
    public float m_6100_() { return 1.0F; }
    protected float m_6121_() { return 1.0F; }
    protected SoundEvent m_7515_() { return null; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6108_() { return 0.8F; }
    protected int m_7302_(int air) { return air - 1; }
    public MobType m_6336_() { return MobType.f_21640_; }
    public boolean m_6147_() { return false; }
    public float getStepHeight() { return 0.6F; }
    protected float m_6431_(Pose pose, EntityDimensions size) { return size.f_20378_ * 0.85F; }
    @Override public float m_20192_() { return m_6431_(Pose.STANDING, m_6095_().m_20680_()); }

    /** Traces blocks between the eyes; another entity counts as seen when nothing solid is in between. */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        if (to.m_82554_(from) > 128.0) return false;
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        m_8107_();
    }

    public void m_8107_() { }
}
