// Stand-in for the older Minecraft's math helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76125_a(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
}
