// Stand-in for the older Minecraft's NBT compound: a view over the later compound, with the older names.
package net.minecraft.nbt;

public class CompoundNBT extends CompoundTag {
    public CompoundNBT() { }
    public CompoundNBT(CompoundTag shared) { super(shared); }

    public void func_74768_a(String key, int v) { m_128405_(key, v); }
    public int func_74762_e(String key) { return m_128451_(key); }
    public void func_74757_a(String key, boolean v) { m_128379_(key, v); }
    public boolean func_74767_n(String key) { return m_128471_(key); }
}
