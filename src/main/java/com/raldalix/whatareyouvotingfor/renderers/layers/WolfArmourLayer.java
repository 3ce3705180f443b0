/*
 * Draws an extra armour model over wolves, only on the client and only for wolves whose armour
 * capability reports armour. One WolfModel is baked from the WOLF_ARMOUR layer in the constructor
 * and reused for every wolf. On each frame the layer copies the parent model's state into it, runs
 * animation preparation and pose setup with that frame's limb and head values, then draws it with
 * a fixed texture.
 */
package com.raldalix.whatareyouvotingfor.renderers.layers;

import com.raldalix.whatareyouvotingfor.capabilities.WolfArmourProvider;
import com.raldalix.whatareyouvotingfor.init.ModelLayerInit;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WolfArmourLayer extends RenderLayer<Wolf, WolfModel<Wolf>> {

    /**
     * Shared by every wolf this layer draws, so its pose is overwritten on each call before
     * drawing.
     */
    private final WolfModel<Wolf> model;

    public WolfArmourLayer(RenderLayerParent<Wolf, WolfModel<Wolf>> renderLayerParent, EntityModelSet modelSet) {
        super(renderLayerParent);
        this.model = new WolfModel<>(modelSet.m_171103_(ModelLayerInit.WOLF_ARMOUR));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, Wolf wolf, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Wolves without the capability are skipped the same way as wolves whose flag is false.
        wolf.getCapability(WolfArmourProvider.WOLF_ARMOUR).ifPresent(wolfArmour -> {
            if(wolfArmour.hasArmour()) {
                this.m_117386_().m_102624_(model);
                this.model.m_6839_(wolf, limbSwing, limbSwingAmount, partialTick);
                this.model.m_6973_(wolf, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                VertexConsumer vertexConsumer = multiBufferSource.m_6299_(RenderType.m_110458_(new ResourceLocation("whatareyouvotingfor", "textures/entity/wolf_armour.png")));
                // A tint and alpha of 1.0 with the default no-overlay value leave the texture's
                // own colours unchanged.
                this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        });
    }
}
