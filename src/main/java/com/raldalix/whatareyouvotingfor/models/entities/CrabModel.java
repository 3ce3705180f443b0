/*
 * Defines a crab's part tree as a layer and poses that tree every frame from the crab entity's
 * state. createBodyLayer registers named parts under one root, and the constructor fetches each
 * one back by the same names into final fields. m_6973_ chooses a wave, idle or walk animation. It
 * then eases stored angles on the entity toward target angles and adds those angles to two wrapper
 * parts. Finally it shows one of three right-claw stages. The eased angles live on the entity, so
 * they carry over from frame to frame.
 */
package com.raldalix.whatareyouvotingfor.models.entities;

import com.raldalix.whatareyouvotingfor.animation.keyframe_animations.definition.CrabKeyframeAnimations;
import com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.SineWaveAnimationUtils;
import com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.definition.CrabSineWaveAnimations;
import com.raldalix.whatareyouvotingfor.entities.Crab;
import com.raldalix.whatareyouvotingfor.util.MiscUtils;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class CrabModel<T extends Crab> extends HierarchicalModel<T> {
	/**
	 * Kept so m_142109_ can return it; the pose pass reaches every part through it.
	 */
	public final ModelPart root;

	/**
	 * Outermost wrapper part; only the climbing angles are added to it, so it tilts the entire
	 * crab together.
	 */
	public final ModelPart everything;
	/**
	 * Parent of both body and legs, so the walking angle added to it turns the body and legs as
	 * one unit.
	 */
	public final ModelPart climbingRotation;
	public final ModelPart body;
	public final ModelPart rightClaw;
	/**
	 * stage1 to stage3 share the rightClaw pivot and differ only in box size; the claw-size switch
	 * at the end of m_6973_ picks one of them to show.
	 */
	public final ModelPart stage1;
	public final ModelPart stage2;
	public final ModelPart stage3;
	public final ModelPart leftClaw;
	public final ModelPart eyes;
	public final ModelPart mouth;
	public final ModelPart legs;
	public final ModelPart leftLeg1Upper;
	public final ModelPart leftLeg1Lower;
	public final ModelPart leftLeg2Upper;
	public final ModelPart leftLeg2Lower;
	public final ModelPart leftLeg3Upper;
	public final ModelPart leftLeg3Lower;
	public final ModelPart rightLeg1Upper;
	public final ModelPart rightLeg1Lower;
	public final ModelPart rightLeg2Upper;
	public final ModelPart rightLeg2Lower;
	public final ModelPart rightLeg3Upper;
	public final ModelPart rightLeg3Lower;
	
	/**
	 * Each lookup walks down from an already fetched parent, and each name must match a name
	 * registered under that parent in createBodyLayer.
	 */
	public CrabModel(ModelPart root) {
		this.root = root;
		
		this.everything = root.m_171324_("everything");
		this.climbingRotation = everything.m_171324_("climbingRotation");
		this.body = climbingRotation.m_171324_("body");
		this.rightClaw = body.m_171324_("rightClaw");
		this.stage1 = rightClaw.m_171324_("stage1");
		this.stage2 = rightClaw.m_171324_("stage2");
		this.stage3 = rightClaw.m_171324_("stage3");
		this.leftClaw = body.m_171324_("leftClaw");
		this.eyes = body.m_171324_("eyes");
		this.mouth = body.m_171324_("mouth");
		this.legs = climbingRotation.m_171324_("legs");
		this.leftLeg1Upper = legs.m_171324_("leftLeg1Upper");
		this.leftLeg1Lower = leftLeg1Upper.m_171324_("leftLeg1Lower");
		this.leftLeg2Upper = legs.m_171324_("leftLeg2Upper");
		this.leftLeg2Lower = leftLeg2Upper.m_171324_("leftLeg2Lower");
		this.leftLeg3Upper = legs.m_171324_("leftLeg3Upper");
		this.leftLeg3Lower = leftLeg3Upper.m_171324_("leftLeg3Lower");
		this.rightLeg1Upper = legs.m_171324_("rightLeg1Upper");
		this.rightLeg1Lower = rightLeg1Upper.m_171324_("rightLeg1Lower");
		this.rightLeg2Upper = legs.m_171324_("rightLeg2Upper");
		this.rightLeg2Lower = rightLeg2Upper.m_171324_("rightLeg2Lower");
		this.rightLeg3Upper = legs.m_171324_("rightLeg3Upper");
		this.rightLeg3Lower = rightLeg3Upper.m_171324_("rightLeg3Lower");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Places the whole tree 19 units down from the root; the other offsets below are relative
		// to each part's parent.
		PartDefinition everything = partdefinition.m_171599_("everything", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 19.0F, 0.0F));

		// Holds no box of its own and sits at zero offset, so it serves only as a pivot for the
		// walking angle.
		PartDefinition climbingRotation = everything.m_171599_("climbingRotation", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Body and legs both sit 3 units below climbingRotation, so they share a pivot height and
		// turn together.
		PartDefinition body = climbingRotation.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -5.0F, -4.0F, 12.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 3.0F, 0.0F));

		PartDefinition rightClaw = body.m_171599_("rightClaw", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.0F, -3.0F, -4.0F));

		// The three claw stages grow from 3,3,5 to 4,5,7 to 4,6,10. stage1 uses the same box and
		// first number pair as leftClaw, so the two claws match at the smallest size.
		PartDefinition stage1 = rightClaw.m_171599_("stage1", CubeListBuilder.m_171558_().m_171514_(48, 38).m_171480_().m_171488_(0.0F, 0.0F, -4.5F, 3.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition stage2 = rightClaw.m_171599_("stage2", CubeListBuilder.m_171558_().m_171514_(8, 33).m_171488_(0.0F, -1.5F, -6.5F, 4.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Holds two identical boxes, the second built with a -0.25 deformation, so one sits
		// slightly inside the other.
		PartDefinition stage3 = rightClaw.m_171599_("stage3", CubeListBuilder.m_171558_().m_171514_(36, 3).m_171488_(0.0F, -2.5F, -9.5F, 4.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(36, 21).m_171488_(0.0F, -2.5F, -9.5F, 4.0F, 6.0F, 10.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition leftClaw = body.m_171599_("leftClaw", CubeListBuilder.m_171558_().m_171514_(48, 38).m_171488_(-3.0F, -1.0F, -4.5F, 3.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.0F, -2.0F, -4.0F));

		PartDefinition eyes = body.m_171599_("eyes", CubeListBuilder.m_171558_().m_171514_(9, 18).m_171488_(-5.0F, -4.0F, -0.1F, 10.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, -4.0F));

		PartDefinition mouth = body.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-1.5F, -1.5F, -1.1F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.0F, -4.0F));

		PartDefinition legs = climbingRotation.m_171599_("legs", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.0F, 0.0F));

		// Left upper legs sit at x 4 with z 2.5, 0 and -2.5. Each lower leg is offset 4 along x,
		// which is the upper segment's length, so the lower segment starts at the upper one's tip.
		PartDefinition leftLeg1Upper = legs.m_171599_("leftLeg1Upper", CubeListBuilder.m_171558_().m_171514_(-1, 4).m_171488_(0.0F, 0.0F, -0.5F, 4.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 0.0F, 2.5F));

		PartDefinition leftLeg1Lower = leftLeg1Upper.m_171599_("leftLeg1Lower", CubeListBuilder.m_171558_().m_171514_(39, 0).m_171488_(0.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 0.0F, 0.0F));

		PartDefinition leftLeg2Upper = legs.m_171599_("leftLeg2Upper", CubeListBuilder.m_171558_().m_171514_(-1, 4).m_171488_(0.0F, 0.0F, -0.5F, 4.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 0.0F, 0.0F));

		PartDefinition leftLeg2Lower = leftLeg2Upper.m_171599_("leftLeg2Lower", CubeListBuilder.m_171558_().m_171514_(39, 0).m_171488_(0.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 0.0F, 0.0F));

		PartDefinition leftLeg3Upper = legs.m_171599_("leftLeg3Upper", CubeListBuilder.m_171558_().m_171514_(-1, 4).m_171488_(0.0F, 0.0F, -0.5F, 4.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 0.0F, -2.5F));

		PartDefinition leftLeg3Lower = leftLeg3Upper.m_171599_("leftLeg3Lower", CubeListBuilder.m_171558_().m_171514_(39, 0).m_171488_(0.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 0.0F, 0.0F));

		// Right legs mirror the left ones with negative x positions and box origins, e.g. an upper
		// box from -4 to 0 instead of 0 to 4.
		PartDefinition rightLeg1Upper = legs.m_171599_("rightLeg1Upper", CubeListBuilder.m_171558_().m_171514_(-1, 4).m_171480_().m_171488_(-4.0F, 0.0F, -0.5F, 4.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-4.0F, 0.0F, 2.5F));

		PartDefinition rightLeg1Lower = rightLeg1Upper.m_171599_("rightLeg1Lower", CubeListBuilder.m_171558_().m_171514_(39, 0).m_171480_().m_171488_(-5.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-4.0F, 0.0F, 0.0F));

		PartDefinition rightLeg2Upper = legs.m_171599_("rightLeg2Upper", CubeListBuilder.m_171558_().m_171514_(-1, 4).m_171480_().m_171488_(-4.0F, 0.0F, -0.5F, 4.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-4.0F, 0.0F, 0.0F));

		PartDefinition rightLeg2Lower = rightLeg2Upper.m_171599_("rightLeg2Lower", CubeListBuilder.m_171558_().m_171514_(39, 0).m_171480_().m_171488_(-5.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-4.0F, 0.0F, 0.0F));

		PartDefinition rightLeg3Upper = legs.m_171599_("rightLeg3Upper", CubeListBuilder.m_171558_().m_171514_(-1, 4).m_171480_().m_171488_(-4.0F, 0.0F, -0.5F, 4.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-4.0F, 0.0F, -2.5F));

		PartDefinition rightLeg3Lower = rightLeg3Upper.m_171599_("rightLeg3Lower", CubeListBuilder.m_171558_().m_171514_(39, 0).m_171480_().m_171488_(-5.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-4.0F, 0.0F, 0.0F));

		// The two 64 values are the layer size that the number pairs on each builder are laid out
		// in.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The walking and climbing angles below are added with +=. This pass over every part under
		// the root must come first, so that each frame starts from a fresh pose.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// The motion value is scaled by 50 and capped at 8. For example, 0.1 gives 5, and 0.2
		// gives 10, which is then capped to 8.
		float speed = Math.min((float) entity.m_20184_().m_82556_() * 50, 8);

		// Wave and idle run only when the crab is neither moving on the ground nor climbing. Both
		// set the walking target to 0, so the crab turns back to face forward.
		if(!MiscUtils.isMovingOnGround(entity) && !entity.isClimbing()) {
			if(entity.waveAnimationTick > 0) {
				entity.targetYRotWalking = 0;
				this.m_233381_(entity.waveAnimationState, CrabKeyframeAnimations.CRAB_WAVE, ageInTicks);
			}
			else {
				entity.targetYRotWalking = 0;
				CrabSineWaveAnimations.crabIdleAnimation(this, SineWaveAnimationUtils.getTick(entity.f_19797_, true), 1, 1);
			}
		}
		else {
			entity.targetYRotWalking = 90;
			// The walk runs with speed while climbing and with twice speed on the ground, e.g. 16
			// when speed is capped at 8.
			CrabSineWaveAnimations.crabWalkAnimation(this, SineWaveAnimationUtils.getTick(entity.f_19797_, true), entity.isClimbing() ? speed : speed * 2, 1);
			legs.f_233553_ = -1;
		}

		if(entity.f_19797_ % 1 == 0) {
			// Moves yRotWalking a tenth of the way toward its target on each call. Going from 0
			// toward 90 gives 9, then 17.1, then 24.39, so the turn eases in over several frames.
			entity.yRotWalking = Mth.m_14179_(0.1F, entity.yRotWalking, entity.targetYRotWalking);
		}
		// The angles are kept in degrees on the entity and converted to radians only when added to
		// the part.
		climbingRotation.f_104204_ += MiscUtils.degToRad(entity.yRotWalking);

		// Each branch tests a different neighbouring position of the crab's block with two
		// conditions, and the first branch that passes wins. That order decides which of 0, 90,
		// 180 or 270 is used when several neighbours qualify. If none pass, both targets keep
		// their values from the last frame.
		if(entity.climbPoseFor > 0) {
			// Computed once and shared by all four branches; when true, the matching branch also
			// sets the tilt target to -90.
			boolean above = !entity.m_9236_().m_8055_(entity.m_20183_().m_7495_()).m_60795_();

			if(!entity.m_9236_().m_8055_(entity.m_20183_().m_122019_()).m_60795_() && !entity.m_9236_().m_8055_(entity.m_20183_().m_122019_()).m_60812_(entity.m_9236_(), entity.m_20183_().m_122019_()).m_83281_()) {
				entity.targetYRotClimbing = 0;

				if(above) {
					entity.targetXRotClimbing = -90;
				}
			}
			else if(!entity.m_9236_().m_8055_(entity.m_20183_().m_122024_()).m_60795_() && !entity.m_9236_().m_8055_(entity.m_20183_().m_122024_()).m_60812_(entity.m_9236_(), entity.m_20183_().m_122024_()).m_83281_()) {
				entity.targetYRotClimbing = 90;

				if(above) {
					entity.targetXRotClimbing = -90;
				}
			}
			else if(!entity.m_9236_().m_8055_(entity.m_20183_().m_122012_()).m_60795_() && !entity.m_9236_().m_8055_(entity.m_20183_().m_122012_()).m_60812_(entity.m_9236_(), entity.m_20183_().m_122012_()).m_83281_()) {
				entity.targetYRotClimbing = 180;

				if(above) {
					entity.targetXRotClimbing = -90;
				}
			}
			else if(!entity.m_9236_().m_8055_(entity.m_20183_().m_122029_()).m_60795_() && !entity.m_9236_().m_8055_(entity.m_20183_().m_122029_()).m_60812_(entity.m_9236_(), entity.m_20183_().m_122029_()).m_83281_()) {
				entity.targetYRotClimbing = 270;

				if(above) {
					entity.targetXRotClimbing = -90;
				}
			}
		}
		else {
			// The tilt target goes back to 0 only here, once climbPoseFor is no longer positive;
			// the branches above only ever set it to -90.
			entity.targetYRotClimbing = 0;
			entity.targetXRotClimbing = 0;
		}

		if(entity.f_19797_ % 1 == 0) {
			// The climbing yaw and tilt use the same 0.1 easing as the walking angle, e.g. a tilt
			// from 0 toward -90 reaches -9 and then -17.1.
			entity.yRotClimbing = Mth.m_14179_(0.1F, entity.yRotClimbing, entity.targetYRotClimbing);
			entity.xRotClimbing = Mth.m_14179_(0.1F, entity.xRotClimbing, entity.targetXRotClimbing);
		}
		// Added to everything rather than climbingRotation, so the climbing turn and tilt apply on
		// top of the walking turn.
		everything.f_104204_ += MiscUtils.degToRad(entity.yRotClimbing);
		everything.f_104203_ += MiscUtils.degToRad(entity.xRotClimbing);

		// Exactly one stage flag is set to true. Sizes 0, 1 and 2 pick stage1, stage2 and stage3,
		// and any other value, including negative ones, falls back to stage3.
		switch(entity.getClawSize()) {
			case 0 -> {
				stage1.f_104207_ = true;
				stage2.f_104207_ = false;
				stage3.f_104207_ = false;
			}
			case 1 -> {
				stage1.f_104207_ = false;
				stage2.f_104207_ = true;
				stage3.f_104207_ = false;
			}
			case 2 -> {
				stage1.f_104207_ = false;
				stage2.f_104207_ = false;
				stage3.f_104207_ = true;
			}
			default -> {
				stage1.f_104207_ = false;
				stage2.f_104207_ = false;
				stage3.f_104207_ = true;
			}
		}
	}

	/**
	 * Returns the root stored by the constructor; m_6973_ reaches every part through this call.
	 */
	@Override
	public ModelPart m_142109_() {
		return this.root;
	}
}
