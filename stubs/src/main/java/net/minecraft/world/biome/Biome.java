// Stand-in for the older Minecraft's biome categories.
package net.minecraft.world.biome;

public class Biome {
    public enum Category { NONE, PLAINS, FOREST, DESERT, OCEAN }
}
