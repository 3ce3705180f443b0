// Stand-in for Minecraft's animation keyframe: a time in seconds, a target vector and how to reach it.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
