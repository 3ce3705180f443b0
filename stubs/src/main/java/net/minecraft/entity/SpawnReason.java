// Stand-in for the older Minecraft's spawn reasons.
package net.minecraft.entity;

public enum SpawnReason { NATURAL, BREEDING, STRUCTURE, SPAWN_EGG, MOB_SUMMONED, EVENT, SPAWNER }
