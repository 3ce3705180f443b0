// Stand-in for the older Minecraft's block base and its properties; they are the later ones, with the older names.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class AbstractBlock {
    public static class Properties extends BlockBehaviour.Properties {
        /**
         * The material is ignored here, unlike Minecraft.
         */
        public static Properties func_200945_a(Material material) { return new Properties(); }
        public Properties func_200942_a() { m_60910_(); return this; }
        public Properties func_200943_b(float hardness) { m_60978_(hardness); return this; }
    }
}
