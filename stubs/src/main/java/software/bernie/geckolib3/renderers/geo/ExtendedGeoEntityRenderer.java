// Stand-in for GeckoLib's extended renderer: asks the mod's hooks which item or block a bone carries and renders it there.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class ExtendedGeoEntityRenderer<T extends LivingEntity & IAnimatable> extends GeoEntityRenderer<T> {
    private T current;

    protected ExtendedGeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> model) { super(context, model); }

    protected abstract boolean isArmorBone(GeoBone bone);
    protected abstract ResourceLocation getTextureForBone(String boneName, T currentEntity);
    protected abstract ItemStack getHeldItemForBone(String boneName, T currentEntity);
    protected abstract ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName);
    protected abstract BlockState getHeldBlockForBone(String boneName, T currentEntity);
    protected abstract void preRenderItem(PoseStack stack, ItemStack item, String boneName, T currentEntity, IBone bone);
    protected abstract void preRenderBlock(PoseStack stack, BlockState block, String boneName, T currentEntity);
    protected abstract void postRenderItem(PoseStack stack, ItemStack item, String boneName, T currentEntity, IBone bone);
    protected abstract void postRenderBlock(PoseStack stack, BlockState block, String boneName, T currentEntity);

    @Override
    protected void renderFrame(T entity, float yaw, float partialTicks, PoseStack pose, net.minecraft.client.renderer.MultiBufferSource buffers, int light) {
        current = entity;
        super.renderFrame(entity, yaw, partialTicks, pose, buffers, light);
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        ItemStack item = getHeldItemForBone(bone.getName(), current);
        if (item != null && !item.m_41619_()) {
            stack.m_85836_();
            preRenderItem(stack, item, bone.getName(), current, bone);
            Minecraft.m_91087_().m_91291_().render(item, getCameraTransformForItemAtBone(item, bone.getName()));
            postRenderItem(stack, item, bone.getName(), current, bone);
            stack.m_85849_();
        }
        BlockState block = getHeldBlockForBone(bone.getName(), current);
        // The block hooks run, but no block is drawn between them, unlike GeckoLib, which renders
        // the held block at the bone.
        if (block != null) {
            preRenderBlock(stack, block, bone.getName(), current);
            postRenderBlock(stack, block, bone.getName(), current);
        }
    }
}
