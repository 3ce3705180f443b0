// Stand-in for the older Minecraft's brain helpers: throws a stack from a mob toward a point.
package net.minecraft.entity.ai.brain;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;

public class BrainUtil {
    public static void func_233865_a_(LivingEntity mob, ItemStack stack, Vector3d target) {
        ItemEntity item = new ItemEntity(mob.field_70170_p, mob.func_226277_ct_(), mob.m_20188_() - 0.3, mob.func_226281_cx_(), stack);
        item.m_20256_(target.vec3().m_82546_(mob.m_20182_()).m_82541_().m_82490_(0.3));
        item.func_174869_p();
        mob.field_70170_p.func_217376_c(item);
    }
}
