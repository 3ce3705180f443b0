// Stand-in for Minecraft's item stack: an item, a count and damage.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }
    public ItemStack(java.util.function.Supplier<? extends Item> item) { this(item.get()); }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int by) { m_41764_(count - by); }
    public int m_41773_() { return damage; }
    public void m_41721_(int damage) { this.damage = Math.max(0, damage); }
    public int m_41776_() { return m_41720_().m_41462_(); }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    /** Damages a damageable stack; when it wears out the stack shrinks and the callback runs. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, a creative player's stack still wears down here.
        if (!m_41720_().m_41465_()) return;
        m_41721_(damage + amount);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    /**
     * Always zero here, unlike Minecraft, which reads the stack's enchantments.
     */
    public int getEnchantmentLevel(Enchantment enchantment) { return 0; }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        tag.m_128344_("Count", (byte) m_41613_());
        // Damage sits at the top level here, whereas Minecraft keeps it inside the stack's nested
        // tag compound.
        if (damage > 0) tag.m_128405_("Damage", damage);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = tag.m_128441_("id") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id"))) : null;
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, tag.m_128445_("Count"));
        stack.damage = tag.m_128451_("Damage");
        return stack;
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
