// Stand-in for Minecraft's enchantment type.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
