// Stand-in for the older Minecraft's block position; it is the later position type, with the older names.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class BlockPos extends net.minecraft.core.BlockPos {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }
    public BlockPos(Vector3d v) { super(v.field_72450_a, v.field_72448_b, v.field_72449_c); }

    public static BlockPos of(net.minecraft.core.BlockPos pos) { return pos instanceof BlockPos b ? b : new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()); }

    public int func_177958_n() { return m_123341_(); }
    public int func_177956_o() { return m_123342_(); }
    public int func_177952_p() { return m_123343_(); }
    public BlockPos func_177977_b() { return new BlockPos(x, y - 1, z); }
    public BlockPos func_177984_a() { return new BlockPos(x, y + 1, z); }
}
