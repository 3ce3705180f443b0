// Stand-in for Minecraft's baked model part: a tree of named children with pose, visibility and scale.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public float f_233553_ = 1, f_233554_ = 1, f_233555_ = 1;
    public boolean f_104207_ = true;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(Map<String, ModelPart> children) { this.children = children; }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }


    /** The first part named so anywhere below this one. */
    public java.util.Optional<ModelPart> find(String name) {
        if (children.containsKey(name)) return java.util.Optional.of(children.get(name));
        return children.values().stream().map(c -> c.find(name)).flatMap(java.util.Optional::stream).findFirst();
    }
    public Stream<ModelPart> m_171331_() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_)); }

    public void m_171322_(PartPose pose) {
        f_104200_ = pose.x(); f_104201_ = pose.y(); f_104202_ = pose.z();
        f_104203_ = pose.xRot(); f_104204_ = pose.yRot(); f_104205_ = pose.zRot();
        f_233553_ = f_233554_ = f_233555_ = 1;
    }

    public void m_233560_(PartPose pose) { initialPose = pose; }
    public void m_233569_() { m_171322_(initialPose); }


    /**
     * Draws nothing in this stub, whereas Minecraft writes each visible part's cubes, posed, into
     * the buffer.
     */
    public void m_104306_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { }
}
