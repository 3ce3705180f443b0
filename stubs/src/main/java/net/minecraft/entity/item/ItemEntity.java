// Stand-in for the older Minecraft's dropped item entity.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private final ItemStack item;
    private int pickupDelay;

    public ItemEntity(World world, double x, double y, double z, ItemStack item) {
        super(net.minecraft.world.entity.EntityType.byId("item"), world);
        m_6034_(x, y, z);
        this.item = item;
    }

    public ItemStack func_92059_d() { return item; }
    public boolean func_174874_s() { return pickupDelay > 0; }
    public void func_174869_p() { pickupDelay = 10; }
    @Override public boolean m_6084_() { return super.m_6084_() && !item.func_190926_b(); }

    @Override
    public void func_70030_z() { if (pickupDelay > 0) pickupDelay--; }

    protected void func_70088_a() { }
    protected void func_70037_a(CompoundNBT compound) { }
    protected void func_213281_b(CompoundNBT compound) { }
}
