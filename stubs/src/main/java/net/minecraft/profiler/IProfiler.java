// Stand-in for the older Minecraft's profiler; records nothing.
package net.minecraft.profiler;

public interface IProfiler {
    IProfiler EMPTY = new IProfiler() {};

    default void func_76320_a(String name) { }
    default void func_76319_b() { }
}
