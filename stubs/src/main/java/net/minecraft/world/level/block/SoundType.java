// Stand-in for Minecraft's block sound set; the mod reads its hit and break sounds.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType();
    public static final SoundType f_56743_ = new SoundType();

    /**
     * Both sounds are fixed here, unlike Minecraft.
     */
    public SoundEvent m_56775_() { return SoundEvents.f_12019_; }
    public SoundEvent m_56778_() { return SoundEvents.f_12019_; }
}
