/*
 * Names the nine channels, rotation, position and scale on each axis, that animation calls target.
 */
package com.raldalix.whatareyouvotingfor.animation.sine_wave_animations;

//To be used with SineWaveAnimationUtils
public enum SineWaveMotionTypes {
    ROTATION_X,
    ROTATION_Y,
    ROTATION_Z,

    POSITION_X,
    POSITION_Y,
    POSITION_Z,

    SCALE_X,
    SCALE_Y,
    SCALE_Z
}
