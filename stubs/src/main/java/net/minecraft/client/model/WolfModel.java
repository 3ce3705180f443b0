// Stand-in for Minecraft's wolf model and the body mesh its layers are baked from.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.animal.Wolf;

public class WolfModel<T extends Wolf> extends HierarchicalModel<T> {
    private final ModelPart root;

    public WolfModel(ModelPart root) { this.root = root; }

    public static MeshDefinition m_170795_(CubeDeformation deformation) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        for (String part : new String[]{"head", "body", "upper_body", "right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg", "tail"})
            root.m_171599_(part, CubeListBuilder.m_171558_().m_171488_(0, 0, 0, 1, 1, 1, deformation), PartPose.f_171404_);
        return mesh;
    }

    public ModelPart m_142109_() { return root; }
    /**
     * Does nothing in this stub, whereas Minecraft's wolf model turns the head and swings the legs
     * and tail here.
     */
    public void m_6973_(T wolf, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { }
}
