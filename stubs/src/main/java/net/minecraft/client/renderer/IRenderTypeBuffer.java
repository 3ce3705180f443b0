// Stand-in for the older Minecraft's buffer source: the later one, with the older getter.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer extends MultiBufferSource {
    IVertexBuilder getBuffer(RenderType type);

    default com.mojang.blaze3d.vertex.VertexConsumer m_6299_(RenderType type) { return getBuffer(type); }
}
