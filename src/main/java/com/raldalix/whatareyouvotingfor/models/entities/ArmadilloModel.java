/*
 * Builds and poses the armadillo's client model. createBodyLayer defines a named part tree on a
 * 128x64 texture, the constructor fetches each named part from the baked root into final fields,
 * and m_6973_ poses those parts every frame. Posing starts by running m_233569_ over all parts. It
 * then points the head at the look target unless the entity is hiding, and applies one animation
 * picked from the entity's hide and open tick counters, its hiding flag and whether it moves on
 * land. The sine-wave helpers get the model itself, so they read and write these public part
 * fields.
 */
package com.raldalix.whatareyouvotingfor.models.entities;

import com.raldalix.whatareyouvotingfor.animation.keyframe_animations.definition.ArmadilloKeyframeAnimations;
import com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.SineWaveAnimationUtils;
import com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.definition.ArmadilloSineWaveAnimations;
import com.raldalix.whatareyouvotingfor.entities.Armadillo;
import com.raldalix.whatareyouvotingfor.util.MiscUtils;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class ArmadilloModel<T extends Armadillo> extends HierarchicalModel<T> {
    public final ModelPart root;
    public final ModelPart everything;
    public final ModelPart body;
    public final ModelPart shell;
    public final ModelPart back;
    public final ModelPart front;
    public final ModelPart middle;
    public final ModelPart closed;
    public final ModelPart main;
    public final ModelPart head;
    public final ModelPart leftEar;
    public final ModelPart rightEar;
    public final ModelPart tail;
    public final ModelPart rightLegBack;
    public final ModelPart rightLegFront;
    public final ModelPart leftLegBack;
    public final ModelPart leftLegFront;

    /**
     * Each lookup name must match a name used in createBodyLayer under the same parent. The tree
     * is everything > body > (shell > back, front, middle > closed; main; head > ears; tail), with
     * the four legs hanging directly off everything.
     */
    public ArmadilloModel(ModelPart root) {
        this.root = root;
        this.everything = root.m_171324_("everything");
        this.body = everything.m_171324_("body");
        this.shell = body.m_171324_("shell");
        this.back = shell.m_171324_("back");
        this.front = shell.m_171324_("front");
        this.middle = shell.m_171324_("middle");
        this.closed = middle.m_171324_("closed");
        this.main = body.m_171324_("main");
        this.head = body.m_171324_("head");
        this.leftEar = head.m_171324_("leftEar");
        this.rightEar = head.m_171324_("rightEar");
        this.tail = body.m_171324_("tail");
        this.rightLegBack = everything.m_171324_("rightLegBack");
        this.rightLegFront = everything.m_171324_("rightLegFront");
        this.leftLegBack = everything.m_171324_("leftLegBack");
        this.leftLegFront = everything.m_171324_("leftLegFront");
    }
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Everything hangs from this part at offset (0, 18, 0), and body adds a further 3 on y, so
        // moving this pose shifts the whole model.
        PartDefinition everything = partdefinition.m_171599_("everything", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 18.0F, 0.0F));

        PartDefinition body = everything.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.0F, 0.0F));

        PartDefinition shell = body.m_171599_("shell", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // back and front are the same 12x12x6 shape inflated by 0.1, placed at z +3.5 and -3.5 and
        // using different texture areas.
        shell.m_171599_("back", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-6.0F, -5.9F, 0.0F, 12.0F, 12.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, -6.0F, 3.5F));

        shell.m_171599_("front", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(-6.0F, -5.9F, -6.0F, 12.0F, 12.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, -6.0F, -3.5F));

        PartDefinition middle = shell.m_171599_("middle", CubeListBuilder.m_171558_().m_171514_(78, 39).m_171488_(-6.0F, -14.9F, -6.5F, 12.0F, 12.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 3.0F, 0.0F));

        // closed stacks two cubes over the same span as middle: a 12x12x13 one inflated by 0.25
        // and a 12x11x13 one inflated by 0.05.
        middle.m_171599_("closed", CubeListBuilder.m_171558_().m_171514_(28, 39).m_171488_(-6.0F, -14.9F, -6.5F, 12.0F, 12.0F, 13.0F, new CubeDeformation(0.25F)).m_171514_(78, 15).m_171488_(-6.0F, -13.9F, -6.5F, 12.0F, 11.0F, 13.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        body.m_171599_("main", CubeListBuilder.m_171558_().m_171514_(36, 0).m_171488_(-5.0F, -11.0F, -8.5F, 10.0F, 11.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.5F, -1.0F, -7.0F, 3.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -5.0F, -9.0F));

        // The right ear wraps its cube in m_171480_() and m_171555_(false), which the left ear
        // does not. Apart from that, the two ears differ only in the sign of their x values.
        head.m_171599_("rightEar", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-2.0F, -5.0F, 0.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-0.5F, -0.5F, -2.0F));

        head.m_171599_("leftEar", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -5.0F, 0.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, -0.5F, -2.0F));

        body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171488_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 8.5F));

        // All four legs share one 3x4x3 cube and texture origin (13, 0), placed at x ±3 and z
        // ±5.5. The right legs get the same m_171480_()/m_171555_(false) wrapping as the right
        // ear.
        everything.m_171599_("rightLegBack", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171480_().m_171488_(-1.5F, 2.0F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-3.0F, 0.0F, 5.5F));

        everything.m_171599_("rightLegFront", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171480_().m_171488_(-1.5F, 2.0F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-3.0F, 0.0F, -5.5F));

        everything.m_171599_("leftLegBack", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(-1.5F, 2.0F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 0.0F, 5.5F));

        everything.m_171599_("leftLegFront", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(-1.5F, 2.0F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 0.0F, -5.5F));

        // Every texture origin above, such as (78, 39) for middle, is laid out against this 128x64
        // size.
        return LayerDefinition.m_171565_(meshdefinition, 128, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs before any animation writes to a part, so every step below starts from the state
        // m_233569_ leaves each part in.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Scales the m_82556_() value of m_20184_() by 50 and caps it at 8. For example, 0.1 gives
        // 5, while 0.2 would give 10 and is clamped to 8. Only the walk animation uses this value.
        float speed = Math.min((float) entity.m_20184_().m_82556_() * 50, 8);

        // Babies get a double-sized head
        if(entity.m_6162_()) {
            this.head.f_233553_ = 2;
            this.head.f_233554_ = 2;
            this.head.f_233555_ = 2;
        }

        if(!entity.hiding) {
            this.animateHeadLookTarget(netHeadYaw, headPitch);
        }

        // The order sets priority: a running hide keyframe comes first, then open, then the shell
        // idle while hiding, then walking, and otherwise the plain idle. Only one animation is
        // applied per frame.
        if(entity.hideAnimationTick > 0) {
            this.m_233381_(entity.hideAnimationState, ArmadilloKeyframeAnimations.ARMADILLO_HIDE, ageInTicks);
        } else if(entity.openAnimationTick > 0) {
            this.m_233381_(entity.openAnimationState, ArmadilloKeyframeAnimations.ARMADILLO_OPEN, ageInTicks);
        } else if(entity.hiding) {
            ArmadilloSineWaveAnimations.armadilloShellIdleAnimation(this, SineWaveAnimationUtils.getTick(entity.f_19797_, true), 1f, 1f);
        } else if(MiscUtils.isMovingOnLand(entity)) {
            // Only the walk animation passes speed in its third argument; the other sine-wave
            // calls pass 1f.
            ArmadilloSineWaveAnimations.armadilloWalkAnimation(this, SineWaveAnimationUtils.getTick(entity.f_19797_, true), speed, 1f);
        } else {
            ArmadilloSineWaveAnimations.armadilloIdleAnimation(this, SineWaveAnimationUtils.getTick(entity.f_19797_, true), 1f, 1f);
        }
    }

    /**
     * The call site passes netHeadYaw as yLook and headPitch as xLook. Pitch goes to f_104203_ and
     * yaw to f_104204_, each converted from degrees to radians, so 90 degrees becomes about
     * 1.5708.
     */
    private void animateHeadLookTarget(float yLook, float xLook) {
        this.head.f_104203_ = xLook * ((float)Math.PI / 180F);
        this.head.f_104204_ = yLook * ((float)Math.PI / 180F);
    }

    public ModelPart m_142109_() {
        return this.root;
    }

}
