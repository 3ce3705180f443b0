/*
 * Checks client setup after ModLoader.load(Dist.CLIENT) runs once in @BeforeAll. The renderer map
 * must give each mod entity type its renderer class, the model-layer roots must hold the crab,
 * armadillo and wolf armour layers, and the wolf renderer must carry a WolfArmourLayer. The second
 * test renders one wolf twice through a buffer callback that records each render type's texture,
 * before and after turning on its armour capability.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.raldalix.whatareyouvotingfor.capabilities.WolfArmourProvider;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.init.ModelLayerInit;
import com.raldalix.whatareyouvotingfor.renderers.AllayRenderer;
import com.raldalix.whatareyouvotingfor.renderers.CopperGolemRenderer;
import com.raldalix.whatareyouvotingfor.renderers.GlareRenderer;
import com.raldalix.whatareyouvotingfor.renderers.RascalRenderer;
import com.raldalix.whatareyouvotingfor.renderers.SnifferRenderer;
import com.raldalix.whatareyouvotingfor.renderers.TuffGolemRenderer;
import com.raldalix.whatareyouvotingfor.renderers.entities.ArmadilloRenderer;
import com.raldalix.whatareyouvotingfor.renderers.entities.CrabRenderer;
import com.raldalix.whatareyouvotingfor.renderers.layers.WolfArmourLayer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The client gets every renderer and layer, and the wolf armour layer draws only armoured wolves. */
class ClientSetupTest {
    /**
     * Read when the class initialises, before load() runs, so the tests only see renderers if
     * loading fills this same map object.
     */
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = Minecraft.m_91087_().renderers;

    @BeforeAll
    static void load() {
        ModLoader.load(Dist.CLIENT);
    }

    @Test
    void everyEntityTypeHasItsRendererAndTheLayersAreThere() {
        assertInstanceOf(CrabRenderer.class, RENDERERS.get(EntityTypeInit.CRAB.get()));
        assertInstanceOf(ArmadilloRenderer.class, RENDERERS.get(EntityTypeInit.ARMADILLO.get()));
        assertInstanceOf(SnifferRenderer.class, RENDERERS.get(EntityTypeInit.SNIFFER.get()));
        assertInstanceOf(RascalRenderer.class, RENDERERS.get(EntityTypeInit.RASCAL.get()));
        assertInstanceOf(TuffGolemRenderer.class, RENDERERS.get(EntityTypeInit.TUFF_GOLEM.get()));
        assertInstanceOf(AllayRenderer.class, RENDERERS.get(EntityTypeInit.ALLAY.get()));
        assertInstanceOf(GlareRenderer.class, RENDERERS.get(EntityTypeInit.GLARE.get()));
        assertInstanceOf(CopperGolemRenderer.class, RENDERERS.get(EntityTypeInit.COPPER_GOLEM.get()));
        assertTrue(Minecraft.m_91087_().models.roots().keySet().containsAll(List.of(ModelLayerInit.CRAB, ModelLayerInit.ARMADILLO, ModelLayerInit.WOLF_ARMOUR)));
        // The wolf renderer is the game's own, and the mod's layer must appear among its layers.
        assertTrue(((WolfRenderer) RENDERERS.get(EntityType.f_20499_)).layers().stream().anyMatch(l -> l instanceof WolfArmourLayer));
    }

    @Test
    void theArmourLayerAsksForItsTextureOnlyForArmouredWolves() {
        List<ResourceLocation> asked = new ArrayList<>();
        WolfRenderer renderer = (WolfRenderer) RENDERERS.get(EntityType.f_20499_);
        // The wolf is created in a bare Level(true) and never added to it.
        Wolf wolf = EntityType.f_20499_.m_20615_(new Level(true));
        ResourceLocation armourTexture = new ResourceLocation("whatareyouvotingfor", "textures/entity/wolf_armour.png");
        // The callback records every texture it is asked for and returns an empty vertex consumer,
        // so nothing is actually drawn.
        renderer.m_7392_(wolf, 0, 0, new PoseStack(), (RenderType type) -> { asked.add(type.texture()); return new VertexConsumer() { }; }, 15);
        assertFalse(asked.contains(armourTexture));
        // resolve().get() throws if the wolf lacks the capability, so the test fails at this point
        // in that case.
        wolf.getCapability(WolfArmourProvider.WOLF_ARMOUR).resolve().get().setHasArmour(true);
        renderer.m_7392_(wolf, 0, 0, new PoseStack(), (RenderType type) -> { asked.add(type.texture()); return new VertexConsumer() { }; }, 15);
        // Both renders share one list, so this check depends on the first render not having asked
        // for the texture, which was asserted above.
        assertTrue(asked.contains(armourTexture));
    }
}
