// Stand-in for GeckoLib's render layer: reaches its renderer's model and renders it again with another texture.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class GeoLayerRenderer<T extends Entity & IAnimatable> {
    private final IGeoRenderer<T> entityRenderer;

    public GeoLayerRenderer(IGeoRenderer<T> entityRenderer) { this.entityRenderer = entityRenderer; }

    @SuppressWarnings("rawtypes")
    public GeoModelProvider getEntityModel() { return entityRenderer.getGeoModelProvider(); }

    public RenderType getRenderType(ResourceLocation textureLocation) { return RenderType.m_110458_(textureLocation); }

    /** Renders the model with the given texture: asks the buffer for the texture's render type. */
    protected void renderModel(GeoModelProvider<T> model, ResourceLocation texture, PoseStack pose, MultiBufferSource buffers, int light, T entity, float r, float g, float b, float a) {
        // This draws nothing, while GeckoLib renders the model's bones with this texture and
        // colour.
        buffers.m_6299_(getRenderType(texture));
    }

    public abstract void render(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch);
}
