/*
 * Checks, on the client after the mod loads, the animation each GeckoLib mob's predicate picks for
 * its state. It also checks that the model turns the head bone to the look angles. The renderers
 * are checked for the textures, rotations, scales and extra drawn items they choose. The frame
 * helper runs one model update and reads back the chosen animation; assertHeadTurned reads the
 * head bone that update posed, so it must follow a frame call with angles 30 and 60. Renderers
 * come from the Minecraft instance by entity type, so the mod load in load must run first. Both
 * older World-based and newer Level-based mobs are covered.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.raldalix.whatareyouvotingfor.entities.AllayEntity;
import com.raldalix.whatareyouvotingfor.entities.CopperGolemEntity;
import com.raldalix.whatareyouvotingfor.entities.GlareEntity;
import com.raldalix.whatareyouvotingfor.entities.Rascal;
import com.raldalix.whatareyouvotingfor.entities.Sniffer;
import com.raldalix.whatareyouvotingfor.entities.TuffGolem;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.models.CopperGolemModel;
import com.raldalix.whatareyouvotingfor.models.GlareModel;
import com.raldalix.whatareyouvotingfor.renderers.AllayRenderer;
import com.raldalix.whatareyouvotingfor.renderers.GlareRenderer;
import com.raldalix.whatareyouvotingfor.renderers.SnifferRenderer;
import com.raldalix.whatareyouvotingfor.renderers.TuffGolemRenderer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/** Each GeckoLib mob's predicate picks the animation for its state, heads follow the look, and the renderers decide. */
class GeckoLibMobsTest {
    /**
     * Degrees-to-radians factor, since the head bone reports its rotation in radians.
     */
    private static final float DEG = (float) Math.PI / 180F;
    private final World world = new World(true);
    private final Level level = new Level(true);
    /**
     * The client's list of rendered objects; tests clear it before each render whose count or
     * contents they check.
     */
    private final List<Object> drawn = Minecraft.m_91087_().m_91291_().rendered;

    @BeforeAll
    static void load() {
        // Loads the mod for the client side once before any test, so the renderer map used below
        // is filled.
        ModLoader.load(Dist.CLIENT);
    }


    /** One frame of the model with the given look angles; gives the animation the mob's predicate chose. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String frame(AnimatedGeoModel model, Entity mob, float headPitch, float netHeadYaw) {
        // The look angles go in as the event's only extra data, which the model reads to pose the
        // head.
        EntityModelData data = new EntityModelData();
        data.headPitch = headPitch;
        data.netHeadYaw = netHeadYaw;
        IAnimatable animatable = (IAnimatable) mob;
        model.setLivingAnimations(animatable, mob.m_19879_(), new AnimationEvent(animatable, 0, 0, 0, false, List.of(data)));
        // The controller is found by the mob's id and the name controller, and only the first
        // entry of its current animation is returned.
        AnimationController<?> controller = animatable.getFactory().getOrCreateAnimationData(mob.m_19879_()).getAnimationControllers().get("controller");
        return controller.getCurrentAnimation().getRawAnimationList().get(0).animationName();
    }

    private static AnimatedGeoModel<?> model(Object renderer) { return (AnimatedGeoModel<?>) ((GeoEntityRenderer<?>) renderer).getGeoModelProvider(); }
    private static Object rendererOf(net.minecraft.world.entity.EntityType<?> type) { return Minecraft.m_91087_().renderers.get(type); }

    /**
     * Expects the 30 and 60 degree look passed to frame to end up as the head's X and Y rotation,
     * within 1e-5 radians.
     */
    private static void assertHeadTurned(AnimatedGeoModel<?> model) {
        IBone head = model.getAnimationProcessor().getBone("head");
        assertEquals(30 * DEG, head.getRotationX(), 1e-5);
        assertEquals(60 * DEG, head.getRotationY(), 1e-5);
    }

    /**
     * Buffer source for the older render API: it records the texture of every render type asked
     * for and hands back an empty vertex builder, so a render runs without drawing while its
     * texture choices stay visible.
     */
    private static IRenderTypeBuffer oldBuffers(List<ResourceLocation> asked) {
        return type -> {
            asked.add(type.texture());
            return new IVertexBuilder() { };
        };
    }

    @Test
    void allaySitsTurnsItsHeadAndCarriesOneToFiveCopies() {
        AllayEntity allay = EntityTypeInit.ALLAY.get().func_200721_a(world);
        AllayRenderer renderer = (AllayRenderer) rendererOf(EntityTypeInit.ALLAY.get());
        // A sitting allay must pick allay_sit even with a head turn applied.
        allay.setSitting(true);
        assertEquals("allay_sit", frame(model(renderer), allay, 30, 60));
        assertHeadTurned(model(renderer));

        allay.setSitting(false);
        // Twenty items in the main hand lead the render to record 3 drawn objects.
        allay.func_184611_a(Hand.MAIN_HAND, new net.minecraft.item.ItemStack(net.minecraft.item.Items.field_151106_aX, 20));
        drawn.clear();
        renderer.render(allay, 0, 0, new MatrixStack(), oldBuffers(new ArrayList<>()), 15);
        assertEquals(3, drawn.size());
        // With drop ticks set to 10, the same render draws no held copies at all.
        allay.setDropTicks(10);
        drawn.clear();
        renderer.render(allay, 0, 0, new MatrixStack(), oldBuffers(new ArrayList<>()), 15);
        assertEquals(0, drawn.size(), "none during a drop");
    }

    @Test
    void grumpyGlareShakesAndLooksAngryEvenWhenSitting() {
        GlareEntity glare = EntityTypeInit.GLARE.get().func_200721_a(world);
        GlareRenderer renderer = (GlareRenderer) rendererOf(EntityTypeInit.GLARE.get());
        GlareModel model = (GlareModel) model(renderer);
        glare.setSitting(true);
        // A calm sitting glare uses the sitting texture.
        assertEquals(new ResourceLocation("whatareyouvotingfor", "textures/entities/glare_new_sitting.png"), model.getTextureLocation(glare));
        MatrixStack calm = new MatrixStack();
        renderer.render(glare, 0, 0, calm, oldBuffers(new ArrayList<>()), 15);
        // A calm render pushes no rotation onto the matrix stack.
        assertTrue(calm.rotations.isEmpty());

        // Grumpy ticks win over sitting, which is still true here: the animation becomes
        // glare_grumpy and the texture switches to the angry one.
        glare.setGrumpyTicks(10);
        assertEquals("glare_grumpy", frame(model, glare, 0, 0));
        assertEquals(new ResourceLocation("whatareyouvotingfor", "textures/entities/glare_new_angry.png"), model.getTextureLocation(glare));
        MatrixStack shaking = new MatrixStack();
        List<ResourceLocation> asked = new ArrayList<>();
        renderer.render(glare, 0, 0, shaking, oldBuffers(asked), 15);
        // Exactly one rotation is added for the shake, and the only texture requested is the angry
        // one.
        assertEquals(1, shaking.rotations.size());
        assertEquals(List.of(new ResourceLocation("whatareyouvotingfor", "textures/entities/glare_new_angry.png")), asked);
    }

    @Test
    void copperGolemAnimationsAndTextureFollowTheStage() {
        CopperGolemEntity golem = EntityTypeInit.COPPER_GOLEM.get().func_200721_a(world);
        CopperGolemModel model = (CopperGolemModel) model(rendererOf(EntityTypeInit.COPPER_GOLEM.get()));
        // Oxidization stage 1 selects the exposed_ animations, and a look of 30 and 60 still turns
        // the head.
        golem.setOxidization(1);
        assertEquals("exposed_copper_golem_idle", frame(model, golem, 30, 60));
        assertHeadTurned(model);
        golem.setHeadSpinTicks(5);
        assertEquals("exposed_copper_golem_head_spin", frame(model, golem, 0, 0));
        // Stage 3 gives copper_golem_oxidized even though head spin ticks are still 5, so that
        // stage overrides the spin.
        golem.setOxidization(3);
        assertEquals("copper_golem_oxidized", frame(model, golem, 0, 0));
        // Stage 2 selects the weathered texture.
        golem.setOxidization(2);
        assertEquals(new ResourceLocation("whatareyouvotingfor", "textures/entities/weathered_copper_golem.png"), model.getTextureLocation(golem));
    }

    @Test
    void snifferDigsTurnsItsHeadAndIsDrawnSmallerAsABaby() {
        Sniffer sniffer = EntityTypeInit.SNIFFER.get().m_20615_(level);
        SnifferRenderer renderer = (SnifferRenderer) rendererOf(EntityTypeInit.SNIFFER.get());
        // A dig tick of 10 is enough for the predicate to choose sniffer_dig.
        sniffer.digAnimationTick = 10;
        assertEquals("sniffer_dig", frame(model(renderer), sniffer, 30, 60));
        assertHeadTurned(model(renderer));

        // After m_146762_(-100), one render must scale once by 0.45.
        sniffer.m_146762_(-100);
        List<Float> scales = new ArrayList<>();
        PoseStack pose = new PoseStack() {
            // Only the x factor of each scale call is recorded, so the list holds one value per
            // call.
            @Override public void m_85841_(float x, float y, float z) { scales.add(x); }
        };
        renderer.m_7392_(sniffer, 0, 0, pose, type -> new VertexConsumer() { }, 15);
        assertEquals(List.of(0.45F), scales);
    }

    @Test
    void hidingRascalTurnsItsHead() {
        Rascal rascal = EntityTypeInit.RASCAL.get().m_20615_(level);
        // While hiding, the rascal picks rascal_hiding and its head still follows the look.
        rascal.setHiding(true);
        assertEquals("rascal_hiding", frame(model(rendererOf(EntityTypeInit.RASCAL.get())), rascal, 30, 60));
        assertHeadTurned(model(rendererOf(EntityTypeInit.RASCAL.get())));
    }

    @Test
    void sleepingTuffGolemShowsItsItemOnOneBoneAndItsCloakColour() {
        TuffGolem golem = EntityTypeInit.TUFF_GOLEM.get().m_20615_(level);
        TuffGolemRenderer renderer = (TuffGolemRenderer) rendererOf(EntityTypeInit.TUFF_GOLEM.get());
        ItemStack shown = new ItemStack(Items.f_42740_);
        golem.setDisplayedItem(shown);
        golem.setCloakColour(DyeColor.LIGHT_BLUE);
        // With an item on display, the predicate picks tuff_golem_asleep_displaying.
        assertEquals("tuff_golem_asleep_displaying", frame(model(renderer), golem, 0, 0));

        drawn.clear();
        List<ResourceLocation> asked = new ArrayList<>();
        // The render must pass exactly the displayed stack to the item renderer and request the
        // light blue cloth texture for the cloak.
        renderer.m_7392_(golem, 0, 0, new PoseStack(), (RenderType type) -> { asked.add(type.texture()); return new VertexConsumer() { }; }, 15);
        assertEquals(List.of(shown), drawn);
        assertTrue(asked.contains(new ResourceLocation("whatareyouvotingfor", "textures/entities/tuff_golem/light_blue_tuff_golem_cloth.png")));
        // With the cloak turned off, no texture path ending in _cloth.png may be requested.
        golem.setHasCloak(false);
        asked.clear();
        renderer.m_7392_(golem, 0, 0, new PoseStack(), (RenderType type) -> { asked.add(type.texture()); return new VertexConsumer() { }; }, 15);
        assertFalse(asked.stream().anyMatch(t -> t.m_135815_().endsWith("_cloth.png")));
    }
}
