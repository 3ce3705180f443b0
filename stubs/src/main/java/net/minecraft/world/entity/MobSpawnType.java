// Stand-in for Minecraft's spawn reasons.
package net.minecraft.world.entity;

/**
 * Only some of Minecraft's spawn reasons exist here.
 */
public enum MobSpawnType { NATURAL, BREEDING, STRUCTURE, SPAWN_EGG, MOB_SUMMONED, EVENT, SPAWNER }
