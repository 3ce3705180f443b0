// Stand-in for Minecraft's shape constants.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class Shapes {
    public static VoxelShape m_83040_() { return new VoxelShape(null); }
    public static VoxelShape m_83144_() { return new VoxelShape(new AABB(0, 0, 0, 1, 1, 1)); }
}
