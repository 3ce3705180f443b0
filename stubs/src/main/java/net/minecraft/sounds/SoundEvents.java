// Stand-in for Minecraft's vanilla sound events that the mod plays; all play nothing here.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11680_ = sound();
    public static final SoundEvent f_11944_ = sound();
    public static final SoundEvent f_11946_ = sound();
    public static final SoundEvent f_11949_ = sound();
    public static final SoundEvent f_11951_ = sound();
    public static final SoundEvent f_11963_ = sound();
    public static final SoundEvent f_11998_ = sound();
    public static final SoundEvent f_12019_ = sound();
    public static final SoundEvent f_12052_ = sound();
    public static final SoundEvent f_12280_ = sound();
    public static final SoundEvent f_12405_ = sound();
    public static final SoundEvent f_12412_ = sound();
    public static final SoundEvent f_12415_ = sound();
    public static final SoundEvent f_12416_ = sound();
    public static final SoundEvent f_12435_ = sound();
    public static final SoundEvent f_12486_ = sound();
    public static final SoundEvent f_12531_ = sound();
    public static final SoundEvent f_12533_ = sound();
    public static final SoundEvent f_12534_ = sound();
    public static final SoundEvent f_12536_ = sound();
    public static final SoundEvent f_12538_ = sound();
    public static final SoundEvent f_12539_ = sound();
    public static final SoundEvent f_12582_ = sound();
    public static final SoundEvent f_12583_ = sound();
    public static final SoundEvent f_12587_ = sound();
    public static final SoundEvent f_12588_ = sound();
    public static final SoundEvent f_144119_ = sound();
    public static final SoundEvent f_144126_ = sound();
    public static final SoundEvent f_144135_ = sound();
    public static final SoundEvent f_144236_ = sound();
    public static final SoundEvent f_215712_ = sound();
    public static final SoundEvent f_276434_ = sound();

    /**
     * Every constant gets the same id here, unlike Minecraft, where each vanilla sound has its own
     * registered id; the constants differ only as objects.
     */
    private static SoundEvent sound() { return new SoundEvent(new ResourceLocation("vanilla_sound")); }
}
