/*
 * Draws a cloth overlay on a tuff golem by rendering the golem's own GeckoLib model a second time
 * with a texture chosen for each entity. The layer draws nothing unless the golem has a cloak, its
 * color is non-null and one further entity check passes. The texture path is built from a name
 * taken from that color.
 */
package com.raldalix.whatareyouvotingfor.renderers.layers;

import com.raldalix.whatareyouvotingfor.entities.TuffGolem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@OnlyIn(Dist.CLIENT)
public class TuffGolemCloakLayer<T extends TuffGolem & IAnimatable> extends GeoLayerRenderer<T>
{
  public TuffGolemCloakLayer(IGeoRenderer<T> entityRendererIn) {
    super(entityRendererIn);
  }

  @Override
  public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
  {
    // The color is checked for null here because the next line calls a method on it.
    if (entityLivingBaseIn.hasCloak() && entityLivingBaseIn.getCloakColor() != null && !entityLivingBaseIn.m_20145_())
    {
      ResourceLocation textureLocation = new ResourceLocation("whatareyouvotingfor", "textures/entities/tuff_golem/" + entityLivingBaseIn.getCloakColor().m_41065_() + "_tuff_golem_cloth.png");
      // Reusing the parent renderer's model makes the cloth share the golem's geometry and pose.
      @SuppressWarnings("unchecked") GeoModelProvider<T> geomodel = this.getEntityModel();
      renderModel(geomodel, textureLocation, matrixStackIn, bufferIn, packedLightIn, entityLivingBaseIn, 1.0F, 1.0F, 1.0F, 1.0F);
    }
  }

  /**
   * Builds the render type from the given cloth texture alone.
   */
  public RenderType getRenderType(ResourceLocation textureLocation) {
    return RenderType.m_110473_(textureLocation);
  }

}
