// Stand-in for Minecraft's living entity renderer: a model, layers, and the scale hook; poses the model and runs the layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }
    public List<RenderLayer<T, M>> layers() { return f_115291_; }
    public M m_7200_() { return f_115290_; }

    protected void m_7546_(T entity, PoseStack pose, float partialTick) { }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        m_7546_(entity, pose, partialTick);
        float age = entity.f_19797_ + partialTick;
        f_115290_.m_6839_(entity, 0, 0, partialTick);
        // Passes 0 for limb swing and amount and never draws the model, whereas Minecraft takes
        // the walk animation and renders the model before its layers.
        f_115290_.m_6973_(entity, 0, 0, age, entity.f_20885_ - entity.f_20883_, entity.m_146909_());
        for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(pose, buffers, light, entity, 0, 0, partialTick, age, entity.f_20885_ - entity.f_20883_, entity.m_146909_());
        pose.m_85849_();
    }
}
