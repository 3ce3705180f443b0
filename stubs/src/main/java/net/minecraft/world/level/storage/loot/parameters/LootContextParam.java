// Stand-in for Minecraft's loot context parameter key.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
