/*
 * Draws the allay through GeckoLib using AllayModel and adds copies of the allay's main-hand stack
 * when the body bone is reached. render copies the entity, its stack, the buffer source and the
 * texture into fields, then hands off to the GeckoLib render, which walks the bones through
 * renderRecursively. renderRecursively reads those fields, so they hold data for the current call
 * only and are overwritten by the next one. getRenderAmount turns the stack size into a copy count
 * from one to five.
 */
package com.raldalix.whatareyouvotingfor.renderers;

import com.raldalix.whatareyouvotingfor.entities.AllayEntity;
import com.raldalix.whatareyouvotingfor.models.AllayModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class AllayRenderer extends GeoEntityRenderer<AllayEntity> {
    /**
     * Holds the allay of the current render call. renderRecursively reads its drop ticks, so it
     * must be set before any bone is walked.
     */
    public AllayEntity allay;
    /**
     * Set in render before the bones are walked: the allay's main-hand stack, the buffer source the
     * frame renders into, and the texture the model gives the allay.
     */
    protected ItemStack mainHand;
    protected IRenderTypeBuffer bufferSource;
    protected net.minecraft.resources.ResourceLocation texture;

    public AllayRenderer(EntityRendererManager renderManager) {
        super(renderManager, new AllayModel());
    }

    @Override
    public void render(AllayEntity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // All four assignments must come before super.render, because the superclass walks the
        // bones during that call and renderRecursively reads these fields.
        this.allay = entity;
        this.mainHand = entity.func_184614_ca();
        this.bufferSource = bufferIn;
        this.texture = this.getTextureLocation(entity);
        super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    @Override
    protected void applyRotations(AllayEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }

    /**
     * Returns 15 for every allay and position, ignoring both arguments.
     */
    @Override
    protected int func_225624_a_(AllayEntity entity, BlockPos pos) {
        return 15;
    }

    /**
     * Ignores the textureLocation argument and builds the render type from a fresh
     * getTextureLocation call on the allay.
     */
    @Override
    public RenderType getRenderType(AllayEntity animatable, float partialTicks, MatrixStack stack,
                                    IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.func_228644_e_(this.getTextureLocation(animatable));
    }

    /**
     * Called for each bone as the model is walked. Only the body bone gets the extra item copies,
     * and only while getDropTicks is zero or less; they are drawn before the body bone itself.
     */
    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn,
                                  int packedOverlayIn, float red, float green, float blue, float alpha) {
        if (bone.getName().equals("body") && this.allay.getDropTicks() <= 0) {
            // The first copy is drawn whenever this branch runs, even for a single-item stack, at
            // offset 0.0, 0.3, -0.4. Each copy sits between its own pair of stack calls, so its
            // offset does not carry into the next copy or the bone.
            stack.func_227860_a_();
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(0F));
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0F));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0F));
            stack.func_227861_a_(0.0D, 0.3D, -0.4D);
            stack.func_227862_a_(1F, 1F, 1F);
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(mainHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, bufferSource);
            stack.func_227865_b_();

            // Copies two to five are added as getRenderAmount reaches 2, 3, 4 and 5, each at its
            // own fixed offset. For a stack of 40 the amount is 4, so the copies at heights 0.3,
            // 0.4, 0.5 and 0.6 are drawn and the fifth is skipped.
            if (this.getRenderAmount(mainHand) >= 2) {
                stack.func_227860_a_();
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(0F));
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0F));
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0F));
                stack.func_227861_a_(0.05, 0.4, -0.35);
                stack.func_227862_a_(1F, 1F, 1F);
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(mainHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, bufferSource);
                stack.func_227865_b_();
            }
            if (this.getRenderAmount(mainHand) >= 3) {
                stack.func_227860_a_();
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(0F));
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0F));
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0F));
                stack.func_227861_a_(-0.05, 0.5, -0.45);
                stack.func_227862_a_(1F, 1F, 1F);
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(mainHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, bufferSource);
                stack.func_227865_b_();
            }
            if (this.getRenderAmount(mainHand) >= 4) {
                stack.func_227860_a_();
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(0F));
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0F));
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0F));
                stack.func_227861_a_(0.1, 0.6, -0.5);
                stack.func_227862_a_(1F, 1F, 1F);
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(mainHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, bufferSource);
                stack.func_227865_b_();
            }
            if (this.getRenderAmount(mainHand) >= 5) {
                stack.func_227860_a_();
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(0F));
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0F));
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0F));
                stack.func_227861_a_(-0.1, 0.4, -0.3);
                stack.func_227862_a_(1F, 1F, 1F);
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(mainHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, bufferSource);
                stack.func_227865_b_();
            }

            // The body bone and its children are then drawn into a buffer fetched again from the
            // stored buffer source for the allay texture, replacing the buffer that was passed in.
            bufferIn = this.bufferSource.getBuffer(RenderType.func_228644_e_(this.texture));
        }
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }

    /**
     * Maps the value from func_190916_E to a copy count: above 48 gives 5, above 32 gives 4, above
     * 16 gives 3, above 1 gives 2, and anything else gives 1. The comparisons are strict, so 16
     * gives 2 and 48 gives 4.
     */
    protected int getRenderAmount(ItemStack itemStack) {
        int amount = 1;
        if (itemStack.func_190916_E() > 48) {
            amount = 5;
        } else if (itemStack.func_190916_E() > 32) {
            amount = 4;
        } else if (itemStack.func_190916_E() > 16) {
            amount = 3;
        } else if (itemStack.func_190916_E() > 1) {
            amount = 2;
        }
        return amount;
    }

    // Forwards the untyped entity render call to the allay-specific render
    public void func_225623_a_(Entity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int packedLight) {
        this.render((AllayEntity) entity, entityYaw, partialTicks, stack, buffer, packedLight);
    }
}
