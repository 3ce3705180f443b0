package com.raldalix.whatareyouvotingfor.animation.sine_wave_animations;

import com.raldalix.whatareyouvotingfor.util.MiscUtils;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

//Shared helpers for the sine wave animation definitions
public class SineWaveAnimationUtils {
    /**
     * Animation time in milliseconds when asked for, taking a tick as 50 ms; otherwise the tick
     * count itself.
     */
    public static float getTick(int tickCount, boolean inMilliseconds) {
        // For example, 20 ticks gives 1000 ms.
        return inMilliseconds ? tickCount * 50.0F : tickCount;
    }

    /**
     * Adds a fixed offset to one field of the part, scaled by transitionAmountMultiplier. Rotations
     * are given in degrees.
     */
    public static void adjustPositionOfModelPart(ModelPart modelPart, float amount, float transitionAmountMultiplier, SineWaveMotionTypes motionType) {
        applyToModelPart(modelPart, amount * transitionAmountMultiplier, motionType);
    }

    /**
     * Adds amplitude * sin((time * animationSpeedMultiplier + offset) / period), clamped to min and
     * max, then scaled by transitionAmountMultiplier. A larger period gives a slower wave.
     */
    public static void addSineWaveMotionToModelPart(ModelPart modelPart, float amplitude, float period, float time, float min, float max, float offset, float animationSpeedMultiplier, float transitionAmountMultiplier, SineWaveMotionTypes motionType) {
        // The period divides the phase, so a period of 4 needs about 25.1 units of scaled time for
        // a full cycle (2π × 4).
        float wave = amplitude * Mth.m_14031_((time * animationSpeedMultiplier + offset) / period);
        // The clamp comes before scaling. For example, a wave of 12 with max 8 becomes 8, and a
        // multiplier of 0.5 then gives 4.
        applyToModelPart(modelPart, Math.max(min, Math.min(max, wave)) * transitionAmountMultiplier, motionType);
    }

    // Positions follow the keyframe convention, where a positive Y moves the part up.
    private static void applyToModelPart(ModelPart modelPart, float value, SineWaveMotionTypes motionType) {
        // Every case adds onto the part's current value. The pose therefore has to start from its
        // reset state each frame, or repeated calls pile up.
        switch (motionType) {
            case ROTATION_X -> modelPart.f_104203_ += MiscUtils.degToRad(value);
            case ROTATION_Y -> modelPart.f_104204_ += MiscUtils.degToRad(value);
            case ROTATION_Z -> modelPart.f_104205_ += MiscUtils.degToRad(value);
            case POSITION_X -> modelPart.f_104200_ += value;
            case POSITION_Y -> modelPart.f_104201_ -= value;
            case POSITION_Z -> modelPart.f_104202_ += value;
            // Scale is changed by adding, so 0.1 here turns a scale of 1 into 1.1.
            case SCALE_X -> modelPart.f_233553_ += value;
            case SCALE_Y -> modelPart.f_233554_ += value;
            case SCALE_Z -> modelPart.f_233555_ += value;
        }
    }
}
