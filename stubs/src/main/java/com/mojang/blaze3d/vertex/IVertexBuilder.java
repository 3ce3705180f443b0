// Stand-in for Mojang's older vertex sink.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder extends VertexConsumer {
}
