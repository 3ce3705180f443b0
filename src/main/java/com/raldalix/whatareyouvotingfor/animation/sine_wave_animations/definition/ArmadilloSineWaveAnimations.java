/*
 * Poses and animates the armadillo model by handing per-part offsets and sine-wave motions to the
 * shared sine-wave helpers. The three methods share one signature: the model whose parts are
 * changed, the animation time, a speed multiplier and a transition multiplier, and every helper
 * call passes that transition multiplier along. Idle and walk give the tail, ears, head and closed
 * part the same fixed offsets, and walk adds sine motion for legs, tail, ears, head and body on
 * top of them. The shell idle is a separate held pose built only from fixed offsets; the class
 * keeps no state besides one constant-valued field.
 */
package com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.definition;

import static com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.SineWaveAnimationUtils.*;
import static com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.SineWaveMotionTypes.*;
import com.raldalix.whatareyouvotingfor.models.entities.ArmadilloModel;

public class ArmadilloSineWaveAnimations {
    /**
     * Every walk sine call takes this value and its negation as its fifth and sixth arguments, the
     * widest pair a float allows.
     */
    private static float floatMax = Float.MAX_VALUE;
    /**
     * Each offset here is fixed and scaled only by transitionAmountMultiplier, so the result is a
     * held pose rather than motion.
     */
    public static void armadilloIdleAnimation(ArmadilloModel model, float time, float animationSpeedMultiplier, float transitionAmountMultiplier) {
        adjustPositionOfModelPart(model.tail, -45f, transitionAmountMultiplier, ROTATION_X);

        adjustPositionOfModelPart(model.rightEar, -40.6231f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.rightEar, -3.0288f, transitionAmountMultiplier, ROTATION_Y);
        adjustPositionOfModelPart(model.rightEar, -31.1134f, transitionAmountMultiplier, ROTATION_Z);

        // The left ear mirrors the right one: the X rotation is the same, while Y and Z are
        // negated, for example -3.0288 becomes 3.0288.
        adjustPositionOfModelPart(model.leftEar, -40.6231f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.leftEar, 3.0288f, transitionAmountMultiplier, ROTATION_Y);
        adjustPositionOfModelPart(model.leftEar, 31.1134f, transitionAmountMultiplier, ROTATION_Z);

        adjustPositionOfModelPart(model.head, 50f, transitionAmountMultiplier, ROTATION_X);

        // The closed part gets -1 on all three scale axes here and in the walk; the shell pose
        // leaves it alone and applies the same -1 to front and back instead.
        adjustPositionOfModelPart(model.closed, -1f, transitionAmountMultiplier, SCALE_X);
        adjustPositionOfModelPart(model.closed, -1f, transitionAmountMultiplier, SCALE_Y);
        adjustPositionOfModelPart(model.closed, -1f, transitionAmountMultiplier, SCALE_Z);
    }

    /**
     * The legs are set in front and back pairs: the front legs get +77.5 X rotation and -1 Z
     * position, the back legs get -77.5 and +1, and all four get -2 Y position. Left and right
     * legs use the same values.
     */
    public static void armadilloShellIdleAnimation(ArmadilloModel model, float time, float animationSpeedMultiplier, float transitionAmountMultiplier) {
        adjustPositionOfModelPart(model.leftLegFront, 77.5f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.leftLegFront, -2f, transitionAmountMultiplier, POSITION_Y);
        adjustPositionOfModelPart(model.leftLegFront, -1f, transitionAmountMultiplier, POSITION_Z);

        adjustPositionOfModelPart(model.leftLegBack, -77.5f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.leftLegBack, -2f, transitionAmountMultiplier, POSITION_Y);
        adjustPositionOfModelPart(model.leftLegBack, 1f, transitionAmountMultiplier, POSITION_Z);

        adjustPositionOfModelPart(model.rightLegFront, 77.5f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.rightLegFront, -2f, transitionAmountMultiplier, POSITION_Y);
        adjustPositionOfModelPart(model.rightLegFront, -1f, transitionAmountMultiplier, POSITION_Z);

        adjustPositionOfModelPart(model.rightLegBack, -77.5f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.rightLegBack, -2f, transitionAmountMultiplier, POSITION_Y);
        adjustPositionOfModelPart(model.rightLegBack, 1f, transitionAmountMultiplier, POSITION_Z);

        adjustPositionOfModelPart(model.tail, -157.5f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.tail, -3f, transitionAmountMultiplier, POSITION_Y);
        adjustPositionOfModelPart(model.tail, -4f, transitionAmountMultiplier, POSITION_Z);

        adjustPositionOfModelPart(model.rightEar, 59.0071f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.rightEar, 12.3733f, transitionAmountMultiplier, ROTATION_Y);
        adjustPositionOfModelPart(model.rightEar, -30.9929f, transitionAmountMultiplier, ROTATION_Z);

        // As in the idle pose, the left ear negates the right ear's Y and Z, here 12.3733 and
        // -30.9929, and keeps its X rotation.
        adjustPositionOfModelPart(model.leftEar, 59.0071f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.leftEar, -12.3733f, transitionAmountMultiplier, ROTATION_Y);
        adjustPositionOfModelPart(model.leftEar, 30.9929f, transitionAmountMultiplier, ROTATION_Z);

        adjustPositionOfModelPart(model.head, 167.5f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.head, -5.5f, transitionAmountMultiplier, POSITION_Y);
        adjustPositionOfModelPart(model.head, 3f, transitionAmountMultiplier, POSITION_Z);

        // Only main's Z scale changes, by -0.35; its X and Y scale are left alone.
        adjustPositionOfModelPart(model.main, -0.35f, transitionAmountMultiplier, SCALE_Z);

        adjustPositionOfModelPart(model.front, -1f, transitionAmountMultiplier, SCALE_X);
        adjustPositionOfModelPart(model.front, -1f, transitionAmountMultiplier, SCALE_Y);
        adjustPositionOfModelPart(model.front, -1f, transitionAmountMultiplier, SCALE_Z);

        adjustPositionOfModelPart(model.back, -1f, transitionAmountMultiplier, SCALE_X);
        adjustPositionOfModelPart(model.back, -1f, transitionAmountMultiplier, SCALE_Y);
        adjustPositionOfModelPart(model.back, -1f, transitionAmountMultiplier, SCALE_Z);

        // This lowers the whole model by 3 on top of the separate Y offsets given to the legs,
        // tail and head.
        adjustPositionOfModelPart(model.everything, -3f, transitionAmountMultiplier, POSITION_Y);
    }

    /**
     * Each part first gets its sine motions and then the same fixed offsets as the idle animation,
     * so walking adds movement on top of the idle rest pose.
     */
    public static void armadilloWalkAnimation(ArmadilloModel model, float time, float animationSpeedMultiplier, float transitionAmountMultiplier) {
        // The four leg calls differ only in the sign of the amplitude-position argument (35 or
        // -35). Left front shares its sign with right back, and left back with right front, so
        // each diagonal pair gets the same motion and opposite the other pair.
        addSineWaveMotionToModelPart(model.leftLegFront, 35, 500, time, -floatMax, floatMax, 0, animationSpeedMultiplier, transitionAmountMultiplier, ROTATION_X);
        addSineWaveMotionToModelPart(model.leftLegBack, -35, 500, time, -floatMax, floatMax, 0, animationSpeedMultiplier, transitionAmountMultiplier, ROTATION_X);

        addSineWaveMotionToModelPart(model.rightLegFront, -35, 500, time, -floatMax, floatMax, 0, animationSpeedMultiplier, transitionAmountMultiplier, ROTATION_X);
        addSineWaveMotionToModelPart(model.rightLegBack, 35, 500, time, -floatMax, floatMax, 0, animationSpeedMultiplier, transitionAmountMultiplier, ROTATION_X);

        // The tail has two motions with different settings: X uses 7.5, 1000 and -150, while Y
        // uses 15, 500 and 0. The later -45 X offset is the same one the idle pose sets.
        addSineWaveMotionToModelPart(model.tail, 7.5f, 1000, time, -floatMax, floatMax, -150, animationSpeedMultiplier, transitionAmountMultiplier, ROTATION_X);
        addSineWaveMotionToModelPart(model.tail, 15, 500, time, -floatMax, floatMax, 0, animationSpeedMultiplier, transitionAmountMultiplier, ROTATION_Y);
        adjustPositionOfModelPart(model.tail, -45f, transitionAmountMultiplier, ROTATION_X);

        // The ears get Z motion of -15 on the right and 15 on the left, with the same other
        // arguments, so they move in mirror image, before each takes its idle offsets.
        addSineWaveMotionToModelPart(model.rightEar, -15f, 1000, time, -floatMax, floatMax, -150, animationSpeedMultiplier, transitionAmountMultiplier, ROTATION_Z);
        adjustPositionOfModelPart(model.rightEar, -40.6231f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.rightEar, -3.0288f, transitionAmountMultiplier, ROTATION_Y);
        adjustPositionOfModelPart(model.rightEar, -31.1134f, transitionAmountMultiplier, ROTATION_Z);

        addSineWaveMotionToModelPart(model.leftEar, 15f, 1000, time, -floatMax, floatMax, -150, animationSpeedMultiplier, transitionAmountMultiplier, ROTATION_Z);
        adjustPositionOfModelPart(model.leftEar, -40.6231f, transitionAmountMultiplier, ROTATION_X);
        adjustPositionOfModelPart(model.leftEar, 3.0288f, transitionAmountMultiplier, ROTATION_Y);
        adjustPositionOfModelPart(model.leftEar, 31.1134f, transitionAmountMultiplier, ROTATION_Z);

        // Two head motions share 1000 but differ in their seventh argument, -150 for X rotation
        // and -100 for Y position, and are followed by the idle 50 X rotation.
        addSineWaveMotionToModelPart(model.head, -2.5f, 1000, time, -floatMax, floatMax, -150, animationSpeedMultiplier, transitionAmountMultiplier, ROTATION_X);
        addSineWaveMotionToModelPart(model.head, 0.25f, 1000, time, -floatMax, floatMax, -100, animationSpeedMultiplier, transitionAmountMultiplier, POSITION_Y);
        adjustPositionOfModelPart(model.head, 50f, transitionAmountMultiplier, ROTATION_X);

        // The body gets only a vertical motion, of 0.5 with 1000 and 0, and no fixed offset.
        addSineWaveMotionToModelPart(model.body, 0.5f, 1000, time, -floatMax, floatMax, 0, animationSpeedMultiplier, transitionAmountMultiplier, POSITION_Y);

        adjustPositionOfModelPart(model.closed, -1f, transitionAmountMultiplier, SCALE_X);
        adjustPositionOfModelPart(model.closed, -1f, transitionAmountMultiplier, SCALE_Y);
        adjustPositionOfModelPart(model.closed, -1f, transitionAmountMultiplier, SCALE_Z);
    }

}
