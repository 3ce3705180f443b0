// Stand-in for Minecraft's behaviour helpers: throws a stack from a mob toward a point.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class BehaviorUtils {
    public static void m_22613_(LivingEntity mob, ItemStack stack, Vec3 target) {
        ItemEntity item = new ItemEntity(mob.m_9236_(), mob.m_20185_(), mob.m_20188_() - 0.3, mob.m_20189_(), stack);
        item.m_20256_(target.m_82546_(mob.m_20182_()).m_82541_().m_82490_(0.3));
        item.m_32060_();
        mob.m_9236_().m_7967_(item);
    }
}
