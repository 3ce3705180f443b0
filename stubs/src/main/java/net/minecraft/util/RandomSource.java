// Stand-in for Minecraft's random source, backed by java.util.Random so a test can seed it.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);
    float m_188501_();
    double m_188500_();
    double m_188583_();
    boolean m_188499_();
    void m_188584_(long seed);

    static RandomSource m_216327_() { return new Simple(new Random()); }

    record Simple(Random random) implements RandomSource {
        public int m_188503_(int bound) { return random.nextInt(bound); }
        public float m_188501_() { return random.nextFloat(); }
        public double m_188500_() { return random.nextDouble(); }
        public double m_188583_() { return random.nextGaussian(); }
        public boolean m_188499_() { return random.nextBoolean(); }
        public void m_188584_(long seed) { random.setSeed(seed); }
    }
}
