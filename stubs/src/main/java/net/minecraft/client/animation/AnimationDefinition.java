// Stand-in for Minecraft's keyframe animation: a length and channels per bone name.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record AnimationDefinition(float length, Map<String, List<AnimationChannel>> boneAnimations) {
    public static class Builder {
        private final float length;
        private final Map<String, List<AnimationChannel>> animations = new LinkedHashMap<>();

        /**
         * No looping flag, unlike Minecraft's builder.
         */
        private Builder(float length) { this.length = length; }

        public static Builder m_232275_(float length) { return new Builder(length); }

        public Builder m_232279_(String bone, AnimationChannel channel) {
            animations.computeIfAbsent(bone, k -> new ArrayList<>()).add(channel);
            return this;
        }

        public AnimationDefinition m_232282_() { return new AnimationDefinition(length, animations); }
    }
}
