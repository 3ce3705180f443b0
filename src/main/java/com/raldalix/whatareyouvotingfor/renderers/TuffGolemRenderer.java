/*
 * Renders the Tuff Golem through GeckoLib's extended entity renderer, adds the cloak layer and
 * shows the entity's displayed item on one bone. The base renderer asks the hook methods bone by
 * bone: only the bone named displayedItem gets an item, and every bone gets null for its own
 * texture and held block and false for armor. preRenderItem adjusts the pose before that item is
 * drawn with the GROUND transform.
 */
package com.raldalix.whatareyouvotingfor.renderers;

import com.raldalix.whatareyouvotingfor.entities.TuffGolem;
import com.raldalix.whatareyouvotingfor.models.TuffGolemModel;
import com.raldalix.whatareyouvotingfor.renderers.layers.TuffGolemCloakLayer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

public class TuffGolemRenderer extends ExtendedGeoEntityRenderer<TuffGolem>
{
    @SuppressWarnings("deprecation")
    public TuffGolemRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new TuffGolemModel());
        // Added in the constructor, so the layer applies to every golem this renderer draws.
        this.addLayer(new TuffGolemCloakLayer<>(this));
        // 0.5 here is the smallest of the three renderers' values.
        this.f_114477_ = 0.5F;
        this.f_114478_ = 1F;
    }

    protected void applyRotations(TuffGolem entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        float revScale = 1f;
        // With 1 on all three arguments, the pose stack is scaled by 1 ahead of
        // super.applyRotations.
        matrixStackIn.m_85841_(revScale, revScale, revScale);
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }

    public RenderType getRenderType(TuffGolem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Only textureLocation chooses the render type.
        return RenderType.m_110473_(textureLocation);
    }

    protected boolean isArmorBone(GeoBone bone) {
        // No bone is treated as armor.
        return false;
    }

    @Override
    protected ResourceLocation getTextureForBone(String boneName, TuffGolem currentEntity) {
        // Returns null for every bone name, so no bone gets a texture of its own.
        return null;
    }

    @Override
    protected BlockState getHeldBlockForBone(String boneName, TuffGolem currentEntity) {
        // Returns null for every bone, and the block hooks below are empty.
        return null;
    }

    @Override
    protected void preRenderItem(PoseStack matrixStack, ItemStack item, String boneName, TuffGolem currentEntity, IBone bone) {
        // The 1.5 factor applies to every item. Which second step follows depends only on whether
        // m_41720_ yields a BlockItem.
        matrixStack.m_85841_(1.5f, 1.5f, 1.5f);
        if (item.m_41720_() instanceof BlockItem) {
            matrixStack.m_85837_(0, -0.1, 0);
        } else {
            matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
        }
    }

    /**
     * These hooks are empty, so nothing happens before or after blocks or after items, and
     * preRenderItem's changes are the only item adjustment.
     */
    @Override
    protected void preRenderBlock(PoseStack matrixStack, BlockState block, String boneName, TuffGolem currentEntity) {
    }

    @Override
    protected void postRenderItem(PoseStack matrixStack, ItemStack item, String boneName, TuffGolem currentEntity, IBone bone) {
    }

    @Override
    protected void postRenderBlock(PoseStack matrixStack, BlockState block, String boneName, TuffGolem currentEntity) {
    }

    @Override
    protected ItemStack getHeldItemForBone(String boneName, TuffGolem currentEntity)
    {
        // Exact, case-sensitive match; any other bone name gets null.
        if (boneName.equals("displayedItem"))
            return currentEntity.getDisplayedItem();
        return null;
    }

    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        // Every item on every bone uses GROUND, whatever item or boneName is passed.
        return ItemTransforms.TransformType.GROUND;
    }
}
