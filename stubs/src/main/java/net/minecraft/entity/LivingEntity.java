// Stand-in for the older Minecraft's living entity: health and attributes, hands and slots, and the living tick.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> slots = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    protected boolean field_70729_aU;

    protected LivingEntity(net.minecraft.world.entity.EntityType<?> type, World world) {
        super(type, world);
        DefaultAttributes.m_22297_(type).defaults().forEach((a, v) -> attributes.put(a, new ModifiableAttributeInstance(a, v)));
        health = func_110138_aP();
    }

    protected void func_70088_a() { }
    public void func_213281_b(CompoundNBT compound) { compound.m_128350_("Health", health); }
    /**
     * Health is set directly, with no clamp to the maximum and no tag-type check, while
     * Minecraft's version goes through the health setter.
     */
    public void func_70037_a(CompoundNBT compound) { if (compound.m_128441_("Health")) health = compound.m_128457_("Health"); }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return attributes.get(attribute); }
    public float func_110143_aJ() { return health; }
    public void func_70606_j(float value) { health = Math.max(0, Math.min(value, func_110138_aP())); }
    public float func_110138_aP() { return (float) func_110148_a(net.minecraft.entity.ai.attributes.Attributes.field_233818_a_).func_111126_e(); }
    public void func_70691_i(float amount) { if (health > 0) func_70606_j(health + amount); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public ItemStack func_184582_a(EquipmentSlotType slot) { return slots.getOrDefault(slot, new ItemStack(net.minecraft.item.Items.field_190931_a)); }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { slots.put(slot, stack); }
    public ItemStack func_184586_b(Hand hand) { return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND); }
    public void func_184611_a(Hand hand, ItemStack stack) { func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack); }
    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }
    public void func_184609_a(Hand hand) { }
    public void func_213334_d(Hand hand) { }
    public void func_233630_a_(ItemEntity item) { }
    public void func_71001_a(Entity entity, int quantity) { }

    public boolean func_70608_bn() { return false; }
    public boolean func_70631_g_() { return false; }
    /**
     * Always 1 here, while Minecraft's version returns a random pitch that is higher for children.
     */
    protected float func_70647_i() { return 1.0F; }
    protected SoundEvent func_184639_G() { return null; }
    /**
     * Null here and in the death-sound hook below, while Minecraft's living entity returns generic
     * hurt and death sounds.
     */
    protected SoundEvent func_184601_bQ(DamageSource source) { return null; }
    protected SoundEvent func_184615_bR() { return null; }
    protected void func_180429_a(BlockPos pos, BlockState state) { }
    /**
     * Always loses one here, while Minecraft's version can keep the air through the Respiration
     * enchantment.
     */
    protected int func_70682_h(int air) { return air - 1; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_70636_d();
    }

    public void func_70636_d() { }
}
