/*
 * Declares the mod's sound events through a deferred register tied to the mod id, so each
 * SoundEvent is built and registered only when Forge fires the sound registry event. SOUNDS must
 * be registered on the mod event bus for these entries to exist, and a RegistryObject resolves
 * only after that.
 */
package com.raldalix.whatareyouvotingfor.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEventInit {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "whatareyouvotingfor");

    /**
     * Each registry name matches the path of its SoundEvent's ResourceLocation, so both
     * identifiers point to the same sound.
     */
    public static final RegistryObject<SoundEvent> GLARE_FLY = SOUNDS.register("entity.glare.fly",
            () -> new SoundEvent(new ResourceLocation("whatareyouvotingfor", "entity.glare.fly")));
    public static final RegistryObject<SoundEvent> GLARE_GRUMPY = SOUNDS.register("entity.glare.grumpy",
            () -> new SoundEvent(new ResourceLocation("whatareyouvotingfor", "entity.glare.grumpy")));
    public static final RegistryObject<SoundEvent> ALLAY_HAPPY = SOUNDS.register("entity.allay.happy",
            () -> new SoundEvent(new ResourceLocation("whatareyouvotingfor", "entity.allay.happy")));
    public static final RegistryObject<SoundEvent> COPPER_GOLEM_STEP = SOUNDS.register("entity.copper_golem.step",
            () -> new SoundEvent(new ResourceLocation("whatareyouvotingfor", "entity.copper_golem.step")));
}
