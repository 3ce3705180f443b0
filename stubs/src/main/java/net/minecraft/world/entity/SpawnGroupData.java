// Stand-in for Minecraft's per-group spawn data.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
