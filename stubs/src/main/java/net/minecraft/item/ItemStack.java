// Stand-in for the older Minecraft's item stack: an item, a count and damage.
package net.minecraft.item;

import java.util.function.Consumer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.IItemProvider;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
    public boolean func_190926_b() { return item == null || item == Items.field_190931_a || count <= 0; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int count) { this.count = count; }
    public void func_190917_f(int by) { count += by; }
    public void func_190918_g(int by) { count -= by; }
    public int func_77958_k() { return func_77973_b().m_41462_(); }
    public int func_77952_i() { return damage; }

    /**
     * Adds the whole amount with no Unbreaking roll or creative-mode skip, unlike the game; at or
     * past max damage it calls onBroken, shrinks by one and resets damage to zero.
     */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (func_77958_k() <= 0) return;
        damage += amount;
        if (damage >= func_77958_k()) {
            onBroken.accept(entity);
            func_190918_g(1);
            damage = 0;
        }
    }

    @Override public String toString() { return func_190916_E() + " " + func_77973_b(); }
}
