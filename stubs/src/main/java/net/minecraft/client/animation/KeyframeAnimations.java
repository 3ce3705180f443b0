// Stand-in for Minecraft's keyframe helpers: vectors in model units and degrees, and applying an animation at a time.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;

public class KeyframeAnimations {
    public static Vector3f m_253126_(float x, float y, float z) { return new Vector3f(x, -y, z); }

    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }

    public static Vector3f m_253004_(double x, double y, double z) { return new Vector3f((float) (x - 1), (float) (y - 1), (float) (z - 1)); }

    /** Adds each channel's value at the elapsed time to the named parts of the model. */
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis, float scale) {
        // Clamps at the length; Minecraft wraps the time for looping animations.
        float time = Math.min(elapsedMillis / 1000.0F, definition.length());
        definition.boneAnimations().forEach((bone, channels) -> model.m_233393_(bone).ifPresent(part -> {
            for (AnimationChannel channel : channels) {
                Keyframe[] frames = channel.keyframes();
                int next = 0;
                while (next < frames.length - 1 && frames[next].timestamp() < time) next++;
                int prev = Math.max(0, next - 1);
                float span = frames[next].timestamp() - frames[prev].timestamp();
                float alpha = span <= 0 ? 0 : Math.max(0, Math.min(1, (time - frames[prev].timestamp()) / span));
                channel.target().apply(part, frames[next].interpolation().apply(alpha, frames, prev, next, scale));
            }
        }));
    }
}
