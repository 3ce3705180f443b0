// Stand-in for the older Minecraft's float vector and the unit axes part 001 rotates about.
package net.minecraft.util.math.vector;

public class Vector3f {
    public static final Vector3f field_229179_b_ = new Vector3f(1, 0, 0);
    public static final Vector3f field_229181_d_ = new Vector3f(0, 1, 0);
    public static final Vector3f field_229183_f_ = new Vector3f(0, 0, 1);
    private final com.mojang.math.Vector3f axis;

    public Vector3f(float x, float y, float z) { axis = new com.mojang.math.Vector3f(x, y, z); }

    public com.mojang.math.Quaternion func_229187_a_(float degrees) { return axis.m_122240_(degrees); }
}
