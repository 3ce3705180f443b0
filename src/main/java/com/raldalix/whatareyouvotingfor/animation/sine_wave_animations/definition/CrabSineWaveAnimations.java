/*
 * Poses a crab model for idling and walking by calling SineWaveAnimationUtils on named parts of a
 * CrabModel, with the caller's ageInTicks, speed and degree. Each part gets zero or more
 * time-based calls to addSineWaveMotionToModelPart, then fixed adjustPositionOfModelPart offsets,
 * one call per motion type. Both methods use identical fixed offsets for claws and legs. Walking
 * adds a POSITION_Y motion on the body and sine motions on every leg. Left and right sides mostly
 * mirror each other by sign, and the class keeps no state beyond the shared floatMax value.
 */
package com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.definition;

import com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.SineWaveAnimationUtils;
import com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.SineWaveMotionTypes;
import com.raldalix.whatareyouvotingfor.models.entities.CrabModel;

public class CrabSineWaveAnimations {
    /**
     * Passed as -floatMax and floatMax in the pair of arguments that follows ageInTicks. Since
     * -Float.MAX_VALUE is the most negative finite float, that pair covers every finite float
     * unless a call puts 0f at one end.
     */
    private static float floatMax = Float.MAX_VALUE;

    /**
     * Only the two claws get sine motion here. Every leg call is adjustPositionOfModelPart with a
     * constant, so leg offsets depend on degree but never on ageInTicks or speed.
     */
    public static void crabIdleAnimation(CrabModel model, float ageInTicks, float speed, float degree) {
        //Left Claw
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.leftClaw, -2.5f, 50f, ageInTicks, -floatMax, floatMax, 90f, speed, degree, SineWaveMotionTypes.ROTATION_X);
        // These three claw offsets repeat exactly in crabWalkAnimation. Editing one copy without
        // the other makes the claw sit differently in the two animations.
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftClaw, 47.81f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftClaw, -30.0932f, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftClaw, -32.9508f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Right Claw
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.rightClaw, 2.5f, 50f, ageInTicks, -floatMax, floatMax, 0f, speed, degree, SineWaveMotionTypes.ROTATION_X);
        // The right claw's sine call differs from the left one only in sign (2.5f vs -2.5f) and in
        // the value after the pair (0f vs 90f). Its fixed offsets are unrelated numbers rather
        // than a mirror of the left claw.
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightClaw, 5.3834f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightClaw, 43.209f, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightClaw, -17.5076f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Right Leg 3
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg3Lower, -62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        // Every lower leg segment on the right gets a single Z offset of -62.5f, and every one on
        // the left gets 62.5f.
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg3Upper, -7.5f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg3Upper, -25f, degree, SineWaveMotionTypes.ROTATION_Y);
        // Upper segments of right legs 3 and 1 mirror each other: X and Y offsets flip sign, while
        // Z stays 22.0194f. The middle leg's upper segment gets only a Z offset of 20f.
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg3Upper, 22.0194f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Right Leg 2
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg2Lower, -62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg2Upper, 20f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Right Leg 1
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg1Lower, -62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg1Upper, 7.5f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg1Upper, 25f, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg1Upper, 22.0194f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Left Leg 3
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg3Lower, 62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        // The left side negates the right side's Y and Z offsets but keeps the X offsets. For
        // example, right leg 3 upper is -7.5/-25/22.0194 and left leg 3 upper is -7.5/25/-22.0194.
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg3Upper, -7.5f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg3Upper, 25f, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg3Upper, -22.0194f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Left Leg 2
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg2Lower, 62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg2Upper, -20f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Left Leg 1
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg1Lower, 62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg1Upper, 7.5f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg1Upper, -25f, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg1Upper, -22.0194f, degree, SineWaveMotionTypes.ROTATION_Z);
    }

    /**
     * Repeats every fixed offset from crabIdleAnimation and adds sine motions on the body and
     * legs. Within each part the sine calls come before the adjust calls. The body and all leg
     * motions pass 500f where the claws pass 50f.
     */
    public static void crabWalkAnimation(CrabModel model, float ageInTicks, float speed, float degree) {
        // This is the only call on model.body and the only POSITION_Y motion. Its first argument
        // is -0.25f, while the rotation calls use values like 25f.
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.body, -0.25f, 500f, ageInTicks, -floatMax, floatMax, -50f, speed, degree, SineWaveMotionTypes.POSITION_Y);

        //Left Claw
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.leftClaw, -2.5f, 50f, ageInTicks, -floatMax, floatMax, 90f, speed, degree, SineWaveMotionTypes.ROTATION_X);
        // This claw block is a copy of the one in crabIdleAnimation, so the claws behave the same
        // whether idling or walking.
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftClaw, 47.81f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftClaw, -30.0932f, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftClaw, -32.9508f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Right Claw
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.rightClaw, 2.5f, 50f, ageInTicks, -floatMax, floatMax, 0f, speed, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightClaw, 5.3834f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightClaw, 43.209f, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightClaw, -17.5076f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Right Leg 3
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg3Lower, -62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        // Legs pair diagonally. Right leg 3 and left leg 1 pass 0f, 0f, -50f after the pair for X,
        // Y and Z. Right leg 1 and left leg 3 pass -100f, -100f, -150f.
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.rightLeg3Upper, 15f, 500f, ageInTicks, -floatMax, floatMax, 0f, speed, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.rightLeg3Upper, 25f, 500f, ageInTicks, -floatMax, floatMax, 0f, speed, degree, SineWaveMotionTypes.ROTATION_Y);
        // The upper-segment Z motions narrow the pair. Right legs use 0f, floatMax with first
        // argument -25f, and left legs use -floatMax, 0f with 25f, so the two sides mirror by
        // sign.
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.rightLeg3Upper, -25f, 500f, ageInTicks, 0f, floatMax, -50f, speed, degree, SineWaveMotionTypes.ROTATION_Z);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg3Upper, -7.5f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg3Upper, -25f, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg3Upper, 22.0194f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Right Leg 2
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.rightLeg2Lower, -25f, 500f, ageInTicks, -floatMax, floatMax, -150f, speed, degree, SineWaveMotionTypes.ROTATION_Z);
        // The middle legs are the only ones whose lower segment has sine motion. Both use -25f;
        // the right passes -150f after the pair and the left passes -200f.
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg2Lower, -62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.rightLeg2Upper, -25f, 500f, ageInTicks, 0f, floatMax, -100f, speed, degree, SineWaveMotionTypes.ROTATION_Z);
        // Both middle upper segments also get a POSITION_X motion of -1f with -50f after the pair.
        // The sign is the same on both sides, unlike the mirrored rotations.
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.rightLeg2Upper, -1f, 500f, ageInTicks, -floatMax, floatMax, -50f, speed, degree, SineWaveMotionTypes.POSITION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg2Upper, 20f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Right Leg 1
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg1Lower, -62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        // Right leg 1 upper matches left leg 3 upper in X amplitude (-15f) and in the values after
        // the pair. It differs only in the sign of the Y and Z amplitudes (-25f here, 25f there).
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.rightLeg1Upper, -15f, 500f, ageInTicks, -floatMax, floatMax, -100f, speed, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.rightLeg1Upper, -25f, 500f, ageInTicks, -floatMax, floatMax, -100f, speed, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.rightLeg1Upper, -25f, 500f, ageInTicks, 0f, floatMax, -150f, speed, degree, SineWaveMotionTypes.ROTATION_Z);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg1Upper, 7.5f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg1Upper, 25f, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.rightLeg1Upper, 22.0194f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Left Leg 3
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg3Lower, 62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        // Left leg 3 upper runs with the same -100f, -100f, -150f values as right leg 1 upper, so
        // these two diagonal legs move together.
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.leftLeg3Upper, -15f, 500f, ageInTicks, -floatMax, floatMax, -100f, speed, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.leftLeg3Upper, 25f, 500f, ageInTicks, -floatMax, floatMax, -100f, speed, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.leftLeg3Upper, 25f, 500f, ageInTicks, -floatMax, 0f, -150f, speed, degree, SineWaveMotionTypes.ROTATION_Z);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg3Upper, -7.5f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg3Upper, 25f, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg3Upper, -22.0194f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Left Leg Center
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.leftLeg2Lower, -25f, 500f, ageInTicks, -floatMax, floatMax, -200f, speed, degree, SineWaveMotionTypes.ROTATION_Z);
        // The block labelled as the center leg works on leftLeg2, the counterpart of the right leg
        // 2 block. The Z offset follows the sine call, as on the right.
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg2Lower, 62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.leftLeg2Upper, 25f, 500f, ageInTicks, -floatMax, 0f, -100f, speed, degree, SineWaveMotionTypes.ROTATION_Z);
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.leftLeg2Upper, -1f, 500f, ageInTicks, -floatMax, floatMax, -50f, speed, degree, SineWaveMotionTypes.POSITION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg2Upper, -20f, degree, SineWaveMotionTypes.ROTATION_Z);

        //Left Leg 1
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg1Lower, 62.5f, degree, SineWaveMotionTypes.ROTATION_Z);
        // Left leg 1 upper shares right leg 3 upper's X amplitude of 15f and its 0f, 0f, -50f
        // values after the pair. The Y and Z amplitude signs are flipped.
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.leftLeg1Upper, 15f, 500f, ageInTicks, -floatMax, floatMax, 0f, speed, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.leftLeg1Upper, -25f, 500f, ageInTicks, -floatMax, floatMax, 0f, speed, degree, SineWaveMotionTypes.ROTATION_Y);
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(model.leftLeg1Upper, 25f, 500f, ageInTicks, -floatMax, 0f, -50f, speed, degree, SineWaveMotionTypes.ROTATION_Z);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg1Upper, 7.5f, degree, SineWaveMotionTypes.ROTATION_X);
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg1Upper, -25f, degree, SineWaveMotionTypes.ROTATION_Y);
        // This ends the walk pose. As in every block, the fixed offsets for a part follow all of
        // that part's sine calls.
        SineWaveAnimationUtils.adjustPositionOfModelPart(model.leftLeg1Upper, -22.0194f, degree, SineWaveMotionTypes.ROTATION_Z);
    }
}
