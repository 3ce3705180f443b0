// Stand-in for Minecraft's part-tree entity model: finds parts by name and plays keyframe animations.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Optional;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_();

    public Optional<ModelPart> m_233393_(String name) { return name.equals("root") ? Optional.of(m_142109_()) : m_142109_().find(name); }

    /** Plays a started animation at the time since it started, in ticks of 50 ms. */
    protected void m_233381_(AnimationState state, AnimationDefinition definition, float ageInTicks) {
        if (!state.m_216984_()) return;
        KeyframeAnimations.m_232319_(this, definition, (long) ((ageInTicks - state.startTick()) * 50.0F), 1.0F);
    }

    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        m_142109_().m_104306_(pose, buffer, light, overlay, r, g, b, a);
    }
}
