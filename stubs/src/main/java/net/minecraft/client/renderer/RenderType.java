// Stand-in for Minecraft's render type (both naming eras): which texture a draw uses.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
    public static RenderType func_228644_e_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
}
