// Stand-in for the older Minecraft's heightmap kinds.
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type { WORLD_SURFACE, MOTION_BLOCKING_NO_LEAVES }
}
