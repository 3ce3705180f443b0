// Stand-in for Minecraft's placed structure; the invalid start stands for none.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.phys.AABB;

public record StructureStart(Structure structure, AABB box) {
    public static final StructureStart f_73561_ = new StructureStart(null, null);

    public boolean m_73603_() { return structure != null; }
}
