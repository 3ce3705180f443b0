// Stand-in for GeckoLib's entity renderer (both naming eras): runs the model's animations, the rotation, render-type,
// bone and layer hooks in a frame's order, and draws nothing.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public abstract class GeoEntityRenderer<T extends Entity & IAnimatable> extends EntityRenderer<T> implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();

    protected GeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> model) {
        super(context);
        this.modelProvider = model;
    }

    protected GeoEntityRenderer(EntityRendererManager manager, AnimatedGeoModel<T> model) {
        super(manager);
        this.modelProvider = model;
    }

    public GeoModelProvider<T> getGeoModelProvider() { return modelProvider; }
    public ResourceLocation getTextureLocation(T animatable) { return modelProvider.getTextureResource(animatable); }
    public ResourceLocation m_5478_(T entity) { return getTextureLocation(entity); }
    public final boolean addLayer(GeoLayerRenderer<T> layer) { return layerRenderers.add(layer); }
    public List<GeoLayerRenderer<T>> layers() { return layerRenderers; }

    /**
     * Leaves the pose as it is; GeckoLib's applyRotations turns the model by the body yaw and
     * tilts it on death.
     */
    protected void applyRotations(T entity, PoseStack pose, float ageInTicks, float rotationYaw, float partialTicks) { }

    public RenderType getRenderType(T animatable, float partialTicks, PoseStack stack, MultiBufferSource buffers, VertexConsumer buffer, int light, ResourceLocation texture) {
        return RenderType.m_110458_(texture);
    }

    protected void applyRotations(T entity, MatrixStack stack, float ageInTicks, float rotationYaw, float partialTicks) { }

    public RenderType getRenderType(T animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffers, IVertexBuilder buffer, int light, net.minecraft.util.ResourceLocation texture) {
        return RenderType.m_110458_(texture);
    }

    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder buffer, int light, int overlay, float r, float g, float b, float a) { }

    public void render(T entity, float yaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffers, int light) {
        renderFrame(entity, yaw, partialTicks, stack, buffers, light);
    }

    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        renderFrame(entity, yaw, partialTicks, pose, buffers, light);
    }

    /** One frame: animations with the look angles, rotations, the render type, the model's bones, then the layers. */
    protected void renderFrame(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        EntityModelData data = new EntityModelData();
        data.headPitch = entity.m_146909_();
        if (entity instanceof LivingEntity living) {
            data.netHeadYaw = living.f_20885_ - living.f_20883_;
            data.isChild = living.m_6162_();
        }
        // Limb swing and its amount are always 0 and moving is false, where GeckoLib derives them
        // from the entity's walk animation, so predicates that test getLimbSwingAmount always see
        // 0 here; isSitting also stays false.
        modelProvider.setLivingAnimations(entity, entity.m_19879_(), new AnimationEvent<>(entity, 0, 0, partialTicks, false, List.of(data)));
        pose.m_85836_();
        rotate(entity, pose, entity.f_19797_ + partialTicks, yaw, partialTicks);
        VertexConsumer buffer = buffers.m_6299_(renderType(entity, partialTicks, pose, buffers, light));
        for (GeoBone bone : modelProvider.getAnimationProcessor().bones()) recurse(bone, pose, buffer, light);
        // Layers likewise get 0 for limb swing and its amount.
        for (GeoLayerRenderer<T> layer : layerRenderers) layer.render(pose, buffers, light, entity, 0, 0, partialTicks, entity.f_19797_ + partialTicks, data.netHeadYaw, data.headPitch);
        pose.m_85849_();
    }

    // A frame started through the older entry point calls the older hooks.
    protected void rotate(T entity, PoseStack pose, float ageInTicks, float yaw, float partialTicks) {
        if (pose instanceof MatrixStack old) applyRotations(entity, old, ageInTicks, yaw, partialTicks);
        else applyRotations(entity, pose, ageInTicks, yaw, partialTicks);
    }

    protected RenderType renderType(T entity, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        ResourceLocation texture = getTextureLocation(entity);
        if (pose instanceof MatrixStack old && buffers instanceof IRenderTypeBuffer oldBuffers)
            return getRenderType(entity, partialTicks, old, oldBuffers, null, light, texture instanceof net.minecraft.util.ResourceLocation r ? r : new net.minecraft.util.ResourceLocation(texture.toString()));
        return getRenderType(entity, partialTicks, pose, buffers, null, light, texture);
    }

    protected void recurse(GeoBone bone, PoseStack pose, VertexConsumer buffer, int light) {
        if (pose instanceof MatrixStack old && buffer instanceof IVertexBuilder oldBuffer) renderRecursively(bone, old, oldBuffer, light, 0, 1, 1, 1, 1);
        else renderRecursively(bone, pose, buffer, light, 0, 1, 1, 1, 1);
    }
}
