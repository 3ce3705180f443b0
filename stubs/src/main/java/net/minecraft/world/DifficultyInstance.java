// Stand-in for Minecraft's local difficulty passed to finalizeSpawn.
package net.minecraft.world;

public class DifficultyInstance {
}
