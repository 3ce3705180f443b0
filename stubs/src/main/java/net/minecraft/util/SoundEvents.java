// Stand-in for the older Minecraft's vanilla sound events that part 001 plays; all play nothing here.
package net.minecraft.util;

public class SoundEvents {
    /**
     * All share one id here; in Minecraft each event has its own id.
     */
    public static final SoundEvent field_187571_bR = new SoundEvent(new ResourceLocation("vanilla_sound"));
    public static final SoundEvent field_187577_bU = new SoundEvent(new ResourceLocation("vanilla_sound"));
    public static final SoundEvent field_187599_cE = new SoundEvent(new ResourceLocation("vanilla_sound"));
    public static final SoundEvent field_187602_cF = new SoundEvent(new ResourceLocation("vanilla_sound"));
    public static final SoundEvent field_187839_fV = new SoundEvent(new ResourceLocation("vanilla_sound"));
    public static final SoundEvent field_191266_he = new SoundEvent(new ResourceLocation("vanilla_sound"));
    public static final SoundEvent field_191267_hf = new SoundEvent(new ResourceLocation("vanilla_sound"));
    public static final SoundEvent field_203255_y = new SoundEvent(new ResourceLocation("vanilla_sound"));
    public static final SoundEvent field_232699_cR_ = new SoundEvent(new ResourceLocation("vanilla_sound"));
}
