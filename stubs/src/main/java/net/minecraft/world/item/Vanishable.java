// Stand-in for Minecraft's marker for items that curse of vanishing applies to.
package net.minecraft.world.item;

public interface Vanishable {
}
