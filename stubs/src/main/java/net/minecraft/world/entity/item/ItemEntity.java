// Stand-in for Minecraft's dropped item entity.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;
    private int pickupDelay;
    public int lifespan = 6000;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.byId("item"), level);
        m_6034_(x, y, z);
        this.item = item;
    }

    public ItemStack m_32055_() { return item; }
    public void m_32060_() { pickupDelay = 10; }
    public boolean m_32063_() { return pickupDelay > 0; }
    @Override public boolean m_6084_() { return super.m_6084_() && !item.m_41619_(); }

    @Override
    public void m_6075_() {
        if (pickupDelay > 0) pickupDelay--;
        if (f_19797_ >= lifespan) m_146870_();
    }

    protected void m_8097_() { }
    protected void m_7378_(CompoundTag tag) { }
    protected void m_7380_(CompoundTag tag) { }
}
