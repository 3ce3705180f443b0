// Stand-in for Mojang's pose stack: keeps the nesting, scale and applied rotations so a renderer's choices can be read.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>(List.<float[]>of(new float[]{1, 1, 1, 0, 0, 0}));
    public final List<Quaternion> rotations = new ArrayList<>();

    public void m_85836_() { stack.push(stack.peek().clone()); }
    public void m_85849_() { stack.pop(); }
    public int depth() { return stack.size(); }

    public void m_85841_(float x, float y, float z) {
        float[] top = stack.peek();
        top[0] *= x;
        top[1] *= y;
        top[2] *= z;
    }

    public void m_85837_(double x, double y, double z) {
        float[] top = stack.peek();
        top[3] += (float) x;
        top[4] += (float) y;
        top[5] += (float) z;
    }

    /**
     * Rotations collect in one list that popping never trims, unlike Mojang's stack, where pop
     * discards them.
     */
    public void m_85845_(Quaternion rotation) { rotations.add(rotation); }
    public float[] scale() { return stack.peek().clone(); }
}
