// Stand-in for the older Minecraft's double vector.
package net.minecraft.util.math.vector;

import net.minecraft.world.phys.Vec3;

public class Vector3d {
    public final double field_72450_a, field_72448_b, field_72449_c;

    public Vector3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }

    public static Vector3d of(Vec3 v) { return new Vector3d(v.f_82479_, v.f_82480_, v.f_82481_); }
    public Vec3 vec3() { return new Vec3(field_72450_a, field_72448_b, field_72449_c); }
    public Vector3d func_72441_c(double x, double y, double z) { return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
}
