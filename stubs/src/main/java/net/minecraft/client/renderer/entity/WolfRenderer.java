// Stand-in for Minecraft's wolf renderer: a mob renderer over the wolf model; its layers are what mods add.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;

public class WolfRenderer extends MobRenderer<Wolf, WolfModel<Wolf>> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("wolf"), "main");

    public WolfRenderer(EntityRendererProvider.Context context) { super(context, new WolfModel<>(context.m_174023_(LAYER)), 0.5F); }

    /**
     * Fixed; Minecraft switches to tame or angry textures.
     */
    public ResourceLocation m_5478_(Wolf wolf) { return new ResourceLocation("textures/entity/wolf/wolf.png"); }
}
