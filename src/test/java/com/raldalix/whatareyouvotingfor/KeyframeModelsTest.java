/*
 * Poses the crab and armadillo models on the client and reads model part fields afterward. Each
 * pose follows set animation ticks and states, or entity flags, and is run through m_6973_. The
 * sine wave helpers are checked directly on a bare ModelPart. The mod is loaded once so renderers
 * exist, and models are taken from the registered renderers, so every test that uses a renderer
 * shares its model instance.
 */
package com.raldalix.whatareyouvotingfor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.SineWaveAnimationUtils;
import com.raldalix.whatareyouvotingfor.animation.sine_wave_animations.SineWaveMotionTypes;
import com.raldalix.whatareyouvotingfor.entities.Armadillo;
import com.raldalix.whatareyouvotingfor.entities.Crab;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.models.entities.ArmadilloModel;
import com.raldalix.whatareyouvotingfor.models.entities.CrabModel;
import com.raldalix.whatareyouvotingfor.renderers.entities.ArmadilloRenderer;
import com.raldalix.whatareyouvotingfor.renderers.entities.CrabRenderer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The crab and armadillo models pose from their layer definitions, keyframes and sine waves. */
class KeyframeModelsTest {
    private final Level level = new Level(true);

    @BeforeAll
    static void load() {
        ModLoader.load(Dist.CLIENT);
    }

    /**
     * Takes the model from the registered crab renderer, so it is the same instance the game would
     * draw with.
     */
    private static CrabModel<Crab> crabModel() { return ((CrabRenderer) Minecraft.m_91087_().renderers.get(EntityTypeInit.CRAB.get())).m_7200_(); }
    private static ArmadilloRenderer armadilloRenderer() { return (ArmadilloRenderer) Minecraft.m_91087_().renderers.get(EntityTypeInit.ARMADILLO.get()); }

    @Test
    void crabShowsTheClawStageOfItsSizeTurnsWhenClimbingAndWavesItsClaw() {
        CrabModel<Crab> model = crabModel();
        Crab crab = TestHost.add(level, EntityTypeInit.CRAB.get().m_20615_(level), 0.5, 64, 0.5);
        crab.setClawSize(1);
        // Claw size 1 shows stage2 alone, so the visible stage is one above the size.
        model.m_6973_(crab, 0, 0, 0, 0, 0);
        assertFalse(model.stage1.f_104207_);
        assertTrue(model.stage2.f_104207_);
        assertFalse(model.stage3.f_104207_);
        // Keeps the idle claw rotation to compare against after the wave starts.
        float idleClaw = model.rightClaw.f_104203_;

        // A wave tick of 42 and a wave state started at 0, posed with 5 as the third argument,
        // must move the right claw away from its idle rotation.
        crab.waveAnimationTick = 42;
        crab.waveAnimationState.m_216977_(0);
        model.m_6973_(crab, 0, 0, 5, 0, 0);
        assertNotEquals(idleClaw, model.rightClaw.f_104203_, 1e-4);

        TestHost.set(level, new BlockPos(-1, 64, 0), "stone");
        crab.climbPoseFor = 5;
        // Twenty poses with a wall at the crab's -x side and climbPoseFor at 5 must leave the
        // everything part rotated past 0.5.
        for (int frame = 0; frame < 20; frame++) model.m_6973_(crab, 0, 0, 0, 0, 0);
        assertTrue(model.everything.f_104204_ > 0.5F, "the whole crab turns toward the wall");
    }

    @Test
    void armadilloPlaysHideAndOpenAndHoldsTheShellPoseWhileHidden() {
        ArmadilloModel<Armadillo> model = armadilloRenderer().m_7200_();
        Armadillo armadillo = EntityTypeInit.ARMADILLO.get().m_20615_(level);
        model.m_6973_(armadillo, 0, 0, 0, 0, 0);
        assertEquals(0.0F, model.closed.f_233553_, 1e-5, "standing: the closed shell is hidden");

        // The hide tick at its full length with the hide state started at 0, posed at 6, puts the
        // closed part's value strictly between 0.2 and 0.8.
        armadillo.hideAnimationTick = armadillo.hideAnimationLength;
        armadillo.hideAnimationState.m_216977_(0);
        model.m_6973_(armadillo, 0, 0, 6, 0, 0);
        assertTrue(model.closed.f_233553_ > 0.2F && model.closed.f_233553_ < 0.8F, "half way through curling up");

        armadillo.hideAnimationTick = 0;
        // Hiding with no hide animation running holds the shell pose: closed at 1, front at 0 and
        // the body y at 21.
        armadillo.hiding = true;
        model.m_6973_(armadillo, 0, 0, 20, 0, 0);
        assertEquals(1.0F, model.closed.f_233553_, 1e-5);
        assertEquals(0.0F, model.front.f_233553_, 1e-5);
        assertEquals(21.0F, model.everything.f_104201_, 1e-5, "dropped three units");

        // The open state started at 20 and posed at 45, 25 later, must leave the closed part fully
        // back at 0.
        armadillo.openAnimationTick = armadillo.openAnimationLength;
        armadillo.openAnimationState.m_216977_(20);
        model.m_6973_(armadillo, 0, 0, 45, 0, 0);
        assertEquals(0.0F, model.closed.f_233553_, 1e-5, "opened by the end of the open animation");
    }

    @Test
    void aBabyArmadilloIsDrawnAtHalfSize() {
        Armadillo baby = EntityTypeInit.ARMADILLO.get().m_20615_(level);
        baby.m_146762_(-100);
        List<Float> scales = new ArrayList<>();
        // The overridden scale call records only x, and a baby armadillo must be scaled once by
        // 0.5.
        armadilloRenderer().m_7392_(baby, 0, 0, new PoseStack() {
            @Override public void m_85841_(float x, float y, float z) { scales.add(x); }
        }, type -> new VertexConsumer() { }, 15);
        assertEquals(List.of(0.5F), scales);
    }

    @Test
    void sineWaveOffsetsAreScaledByTheTransitionAndTheWaveIsClamped() {
        ModelPart part = new ModelPart(Map.of());
        // 90 degrees times a transition of 0.5 is 45 degrees, which is pi/4 radians on the z
        // rotation.
        SineWaveAnimationUtils.adjustPositionOfModelPart(part, 90.0F, 0.5F, SineWaveMotionTypes.ROTATION_Z);
        assertEquals((float) Math.PI / 4, part.f_104205_, 1e-6, "degrees, halved by the transition");
        // 2 times 0.5 is 1, applied as -1 because a positive Y raises the part.
        SineWaveAnimationUtils.adjustPositionOfModelPart(part, 2.0F, 0.5F, SineWaveMotionTypes.POSITION_Y);
        assertEquals(-1.0F, part.f_104201_, 1e-6, "a positive Y lifts the part");
        // Pi/2 times 1000, set against the 1000 argument, so the wave below reaches its full size
        // of 10.
        float peak = (float) (Math.PI / 2 * 1000);
        // 10 is clamped to the upper bound 4, then halved by the transition 0.5, and the resulting
        // 2 is added to the scale of 1.
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(part, 10.0F, 1000.0F, peak, -4.0F, 4.0F, 0.0F, 1.0F, 0.5F, SineWaveMotionTypes.SCALE_X);
        assertEquals(1.0F + 2.0F, part.f_233553_, 1e-5, "the wave of 10 is clamped to 4, then halved");
        // With half the peak as time and half the peak as offset, the wave lands at its peak
        // again, giving 10 with transition 1 and bounds of 100 that do not clamp it.
        SineWaveAnimationUtils.addSineWaveMotionToModelPart(part, 10.0F, 1000.0F, peak / 2, -100.0F, 100.0F, peak / 2, 1.0F, 1.0F, SineWaveMotionTypes.POSITION_X);
        assertEquals(10.0F, part.f_104200_, 1e-4, "the offset shifts the phase");
    }
}
