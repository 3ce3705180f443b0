// Stand-in for Minecraft's animation channel: what a bone's keyframes drive, and how values are interpolated.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;
import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        Vector3f apply(float alpha, Keyframe[] keyframes, int current, int target, float scale);
    }

    public static class Targets {
        public static final Target f_232250_ = (p, v) -> { p.f_104200_ += v.m_122239_(); p.f_104201_ += v.m_122260_(); p.f_104202_ += v.m_122269_(); };
        public static final Target f_232251_ = (p, v) -> { p.f_104203_ += v.m_122239_(); p.f_104204_ += v.m_122260_(); p.f_104205_ += v.m_122269_(); };
        public static final Target f_232252_ = (p, v) -> { p.f_233553_ += v.m_122239_(); p.f_233554_ += v.m_122260_(); p.f_233555_ += v.m_122269_(); };
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (alpha, frames, from, to, scale) -> lerp(alpha, frames[from].target(), frames[to].target(), scale);

        /** Catmull-Rom through the neighbouring keyframes. */
        public static final Interpolation f_232230_ = (alpha, frames, from, to, scale) -> {
            Vector3f p0 = frames[Math.max(0, from - 1)].target(), p1 = frames[from].target();
            Vector3f p2 = frames[to].target(), p3 = frames[Math.min(frames.length - 1, to + 1)].target();
            return new Vector3f(spline(alpha, p0.m_122239_(), p1.m_122239_(), p2.m_122239_(), p3.m_122239_()) * scale,
                    spline(alpha, p0.m_122260_(), p1.m_122260_(), p2.m_122260_(), p3.m_122260_()) * scale,
                    spline(alpha, p0.m_122269_(), p1.m_122269_(), p2.m_122269_(), p3.m_122269_()) * scale);
        };

        private static Vector3f lerp(float a, Vector3f from, Vector3f to, float scale) {
            return new Vector3f((from.m_122239_() + a * (to.m_122239_() - from.m_122239_())) * scale,
                    (from.m_122260_() + a * (to.m_122260_() - from.m_122260_())) * scale, (from.m_122269_() + a * (to.m_122269_() - from.m_122269_())) * scale);
        }

        private static float spline(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
        }
    }
}
