// Stand-in for the older Minecraft's box; it is the later box type, with the older grow.
package net.minecraft.util.math;

import net.minecraft.world.phys.AABB;

public class AxisAlignedBB extends AABB {
    public AxisAlignedBB(AABB box) { super(box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_); }

    public AxisAlignedBB func_72314_b(double x, double y, double z) { return new AxisAlignedBB(m_82377_(x, y, z)); }
}
