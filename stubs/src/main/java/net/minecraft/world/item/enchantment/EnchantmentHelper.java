// Stand-in for Minecraft's enchantment helper; nothing carries enchantments here.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {
    public static int m_44926_(LivingEntity entity) { return 0; }
}
