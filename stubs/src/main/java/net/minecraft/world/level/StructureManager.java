// Stand-in for Minecraft's structure lookup: structure starts placed in the level as boxes.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class StructureManager {
    private final List<StructureStart> starts = new ArrayList<>();

    public void add(Structure structure, AABB box) { starts.add(new StructureStart(structure, box)); }

    /**
     * Only each start's whole box is tested against the block's centre, and the first listed start
     * wins; Minecraft checks the start's pieces.
     */
    public StructureStart m_220491_(BlockPos pos, TagKey<Structure> tag) {
        Vec3 point = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        for (StructureStart start : starts)
            if (start.box().m_82390_(point) && ((ForgeRegistry<Structure>) ForgeRegistries.STRUCTURES).isIn(start.structure(), tag)) return start;
        return StructureStart.f_73561_;
    }
}
