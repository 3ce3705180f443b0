// Stand-in for Minecraft's math helpers that the mod calls.
package net.minecraft.util;

public class Mth {
    public static float m_14116_(float f) { return (float) Math.sqrt(f); }
    public static int m_14107_(double d) { return (int) Math.floor(d); }
    public static int m_14143_(float f) { return (int) Math.floor(f); }
    public static float m_14154_(float f) { return Math.abs(f); }
    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    /**
     * Exact sine here; Minecraft's version reads a lookup table, so results differ slightly.
     */
    public static float m_14031_(float f) { return (float) Math.sin(f); }

    /** Wraps an angle in degrees into [-180, 180). */
    public static float m_14177_(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
}
